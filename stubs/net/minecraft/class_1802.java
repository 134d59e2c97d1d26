// Stand-in for the game (Minecraft): Items, the few the host knows.
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8606 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8620 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_22021 = new class_1792(new class_1792.class_1793());
    public static final class_1792 STONE = new class_1747(class_2246.STONE, new class_1792.class_1793());

    /**
     * The game registers each item as its field is made; here only when this runs.
     */
    static void bootstrap() {
        class_2378.method_10230(class_7923.field_41178, class_2960.parse("air"), AIR);
        class_2378.method_10230(class_7923.field_41178, class_2960.parse("bone"), field_8606);
        class_2378.method_10230(class_7923.field_41178, class_2960.parse("iron_ingot"), field_8620);
        class_2378.method_10230(class_7923.field_41178, class_2960.parse("netherite_scrap"), field_22021);
        class_2378.method_10230(class_7923.field_41178, class_2960.parse("stone"), STONE);
    }
}
