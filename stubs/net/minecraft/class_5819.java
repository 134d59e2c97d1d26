// Stand-in for the game (Minecraft): Random, a world's random source.
package net.minecraft;

public class class_5819 extends java.util.Random {
}
