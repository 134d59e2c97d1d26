// Stand-in for the game (Minecraft): Blocks, the few the host knows.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248();
    public static final class_2248 STONE = new class_2248();
    public static final class_2248 field_16331 = new class_2248();

    /**
     * Blocks are registered only when this is called, while the game registers each block as its
     * field is initialized.
     */
    static void bootstrap() {
        class_2378.method_10230(class_7923.BLOCK, class_2960.parse("air"), AIR);
        class_2378.method_10230(class_7923.BLOCK, class_2960.parse("stone"), STONE);
        class_2378.method_10230(class_7923.BLOCK, class_2960.parse("fletching_table"), field_16331);
    }
}
