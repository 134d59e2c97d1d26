// Stand-in for the game (Minecraft): BlockState.
package net.minecraft;

public record class_2680(class_2248 block) {
    public boolean method_26215() { return block == class_2246.AIR; }
    public boolean method_27852(class_2248 other) { return block == other; }
}
