// Stand-in for the game (Minecraft): PlayerInventory, 36 main slots (0-8 the hotbar) and the off hand.
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

public class class_1661 {
    public static final int OFF_HAND = 36;
    private final class_1799[] stacks = new class_1799[OFF_HAND + 1];
    public int selectedSlot;

    public class_1661() {
        clear();
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /** Puts the stack into the first empty main slot. */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < OFF_HAND; i++) {
            if (stacks[i].method_7960()) {
                stacks[i] = stack;
                return true;
            }
        }
        return false;
    }

    /** Removes up to max matching items from these slots and the crafting input; returns how many. */
    public int method_29280(Predicate<class_1799> shouldRemove, int max, class_8566 craftingInput) {
        int removed = 0;
        for (class_1799[] inventory : new class_1799[][] {stacks, craftingInput.stacks}) {
            for (int i = 0; i < inventory.length && removed < max; i++) {
                class_1799 stack = inventory[i];
                if (stack.method_7960() || !shouldRemove.test(stack)) continue;
                int n = Math.min(stack.getCount(), max - removed);
                stack.decrement(n);
                removed += n;
                if (stack.method_7960()) inventory[i] = class_1799.EMPTY;
            }
        }
        return removed;
    }

    public void method_5431() {
    }

    public void clear() {
        Arrays.fill(stacks, class_1799.EMPTY);
    }
}
