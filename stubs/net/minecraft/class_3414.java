// Stand-in for the game (Minecraft): SoundEvent; sounds do nothing here.
package net.minecraft;

public class class_3414 {
}
