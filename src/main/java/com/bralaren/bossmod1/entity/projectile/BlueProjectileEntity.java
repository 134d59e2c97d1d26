/*
 * Blue variant of the homing boss shot: green-tinted trail particles, and a hit that is cancelled
 * by a blue shield in either hand and otherwise deals 6 damage.
 */
package com.bralaren.bossmod1.entity.projectile;

import com.bralaren.bossmod1.BossMod;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class BlueProjectileEntity extends BossProjectileEntity {

    public BlueProjectileEntity(class_1299<? extends BlueProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public String getAttackType() {
        // Fixed name that identifies this shot's color.
        return "blue";
    }

    @Override
    protected void spawnTrailParticle(class_3218 world, double x, double y, double z) {
        // Two particles per tick with a 0.05 spread, spawned at the shot's position by the base
        // tick.
        world.method_65096(class_2398.field_22246, x, y, z, 2, 0.05, 0.05, 0.05, 0.0);
    }

    @Override
    protected void onHitPlayer(class_3218 world, class_1657 player) {
        // Passes "blue", so isHoldingShield looks for "blue_shield" in the held items' names.
        boolean blocked = isHoldingShield(player, "blue");
        if (blocked) {
            // シールドでガード
            world.method_43128(
                    null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15150.comp_349(), class_3419.field_15248, 1.0F, 1.0F
            );
            BossMod.LOGGER.info("[BlueProjectile] {} blocked the hit with a blue shield", player.method_5477().getString());
        } else {
            // ダメージ付与
            boolean success = player.method_64397(world, world.method_48963().method_48831(), 6.0F);
            BossMod.LOGGER.info("[BlueProjectile] Hit {} -> damage applied? {}", player.method_5477().getString(), success);
        }
        this.method_31472();
    }
}
