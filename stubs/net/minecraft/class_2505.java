// Stand-in for the game (Minecraft): NbtSizeTracker; this one sets no limit.
package net.minecraft;

public class class_2505 {
    public static class_2505 method_53898() {
        return new class_2505();
    }
}
