// Stand-in for the game (Minecraft): TrackedDataHandler, the kind of a tracked value.
package net.minecraft;

public class class_2941<T> {
}
