// Stand-in for the game (Minecraft): PlayerInventory, 36 main slots (0-8 the hotbar) and the off hand.
package net.minecraft;

import java.util.function.Predicate;

public class class_1661 {
    public static final int OFF_HAND = 36;
    private final class_8566 slots = new class_8566(37);
    public int selectedSlot;

    public class_1799 method_5438(int slot) {
        return slots.stacks[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        slots.stacks[slot] = stack;
    }

    /** Puts the stack into the first empty main slot. */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < OFF_HAND; i++) {
            if (slots.stacks[i].method_7960()) {
                slots.stacks[i] = stack;
                return true;
            }
        }
        return false;
    }

    /** Removes up to max matching items from these slots and the crafting input; returns how many. */
    public int method_29280(Predicate<class_1799> shouldRemove, int max, class_8566 craftingInput) {
        int removed = 0;
        for (class_8566 inventory : new class_8566[] {slots, craftingInput}) {
            for (int i = 0; i < inventory.stacks.length && removed < max; i++) {
                class_1799 stack = inventory.stacks[i];
                if (stack.method_7960() || !shouldRemove.test(stack)) continue;
                int n = Math.min(stack.getCount(), max - removed);
                stack.decrement(n);
                removed += n;
                if (stack.method_7960()) inventory.stacks[i] = class_1799.EMPTY;
            }
        }
        return removed;
    }

    public void method_5431() {
    }

    public void clear() {
        for (int i = 0; i <= OFF_HAND; i++) slots.stacks[i] = class_1799.EMPTY;
    }
}
