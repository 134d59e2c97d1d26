// Stand-in for the game (Minecraft): DamageSource.
package net.minecraft;

public record class_1282(String name, class_1297 attacker) {
}
