// Stand-in for the game (Minecraft): EntityAttributes.
package net.minecraft;

/**
 * Each holds only a name, not an attribute.
 */
public class class_5134 {
    public static final class_6880<String> field_23716 = new class_6880<>("max_health");
    public static final class_6880<String> field_23717 = new class_6880<>("follow_range");
    public static final class_6880<String> field_23719 = new class_6880<>("movement_speed");
    public static final class_6880<String> field_23721 = new class_6880<>("attack_damage");
}
