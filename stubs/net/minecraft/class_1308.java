// Stand-in for the game (Minecraft): MobEntity: adds its goals at construction and runs them each tick.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.field_9236) method_5959();
    }

    protected void method_5959() {
    }

    public void method_5971() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) field_6201.tick();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23717, 16.0);
    }
}
