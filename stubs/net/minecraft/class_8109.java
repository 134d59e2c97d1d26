// Stand-in for the game (Minecraft): DamageSources.
package net.minecraft;

/**
 * Sources here carry a bare name, not a registered damage type.
 */
public class class_8109 {
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker); }
    public class_1282 method_48831() { return new class_1282("magic", null); }
    public class_1282 generic() { return new class_1282("generic", null); }
    public class_1282 playerAttack(class_1657 attacker) { return new class_1282("player", attacker); }
}
