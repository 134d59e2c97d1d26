// Stand-in for the game (Minecraft): StructurePlacementData; the defaults (no rotation, no mirror).
package net.minecraft;

public class class_3492 {
}
