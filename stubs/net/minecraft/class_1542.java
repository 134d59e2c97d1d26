// Stand-in for the game (Minecraft): ItemEntity, a dropped stack.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        this.stack = stack;
        // Unlike the game, no random starting velocity.
        setPosition(x, y, z);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1799 getStack() {
        return stack;
    }
}
