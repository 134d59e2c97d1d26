// Stand-in for the game (Minecraft): LivingEntityRenderState.
package net.minecraft;

public class class_10042 extends class_10017 {
}
