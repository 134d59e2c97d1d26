// Stand-in for the game (Minecraft): EntityRenderState, what a renderer draws from.
package net.minecraft;

public class class_10017 {
}
