// Stand-in for the game (Minecraft): Registries, the static registries of blocks, items and entity types.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> BLOCK = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.field_41266);

    static {
        // The game's own entries the host uses.
        class_2246.bootstrap();
        class_1802.bootstrap();
        class_1299.bootstrap();
    }
}
