// Stand-in for the game (Minecraft): Block, with a single state.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2680 getDefaultState() {
        return defaultState;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.BLOCK.getId(this));
    }
}
