// Stand-in for the game (Minecraft): SoundEvents, the ones the mod plays.
package net.minecraft;

/**
 * Each is a fresh event with no id, while the game's are registered under ids.
 */
public class class_3417 {
    public static final class_3414 field_14879 = new class_3414();
    public static final class_3414 field_14709 = new class_3414();
    public static final class_3414 field_14863 = new class_3414();
    public static final class_3414 field_14588 = new class_3414();
    public static final class_3414 field_14970 = new class_3414();
    public static final class_3414 field_14649 = new class_3414();
    public static final class_3414 field_14788 = new class_3414();
    public static final class_3414 field_15195 = new class_3414();
    public static final class_6880<class_3414> field_15150 = new class_6880<>(new class_3414());
    public static final class_6880<class_3414> field_15047 = new class_6880<>(new class_3414());
}
