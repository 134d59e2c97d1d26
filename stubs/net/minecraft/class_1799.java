// Stand-in for the game (Minecraft): ItemStack, an item and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.AIR);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) {
        this.item = item;
        this.count = item == class_1802.AIR ? 0 : 1;
    }

    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == class_1802.AIR || count <= 0; }
    public boolean method_31574(class_1792 other) { return !method_7960() && item == other; }
    public int getCount() { return method_7960() ? 0 : count; }
    public void decrement(int n) { count -= n; }

    @Override
    public String toString() {
        // Unlike the game, which always prints the count, this leaves out a count of one.
        return method_7960() ? "-" : count == 1 ? item.toString() : count + " " + item;
    }
}
