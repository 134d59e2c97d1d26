// Stand-in for the game (Minecraft): RecipeInputInventory, the player's 2x2 crafting grid.
package net.minecraft;

import java.util.Arrays;

public class class_8566 {
    final class_1799[] stacks;

    public class_8566(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.EMPTY);
    }
}
