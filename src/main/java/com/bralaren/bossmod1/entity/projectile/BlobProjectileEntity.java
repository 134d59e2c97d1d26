/*
 * Arcing projectile that flies on a ballistic path to a chosen point and leaves an acid splat
 * where it lands. launchToward sets the starting velocity once, and each tick then moves the blob,
 * applies drag and gravity, and on the server checks for a collision and counts its age. A
 * collision goes through method_7488, which removes the blob, spawns an AcidSplatEntity and plays
 * a sound. A blob that hits nothing is removed when its lifetime runs out.
 */
package com.bralaren.bossmod1.entity.projectile;

import com.bralaren.bossmod1.BossMod;
import com.bralaren.bossmod1.entity.AcidSplatEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class BlobProjectileEntity extends class_1676 {

    /**
     * Incremented only in the server branch of the tick, so it counts server ticks.
     */
    private int ageTicks = 0;
    /**
     * The check is greater-than, so the blob is removed on its 161st server tick.
     */
    private static final int MAX_LIFETIME = 160;
    private static final double OVERSHOOT_MULTIPLIER = 1.10;

    public BlobProjectileEntity(class_1299<? extends BlobProjectileEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(false);
    }

    /**
     * Aims 10% past the target, then solves for a start velocity that reaches that point in
     * flightTicks ticks under the 0.04 per tick downward pull the tick applies; flightTicks must
     * be positive. Example: a target 10 blocks away, level with the start, with flightTicks 20
     * gives dx 11, so vx is 0.55, and vy is 0.5*0.04*400/20 = 0.4.
     */
    public void launchToward(class_243 target, int flightTicks) {
        class_243 start = this.method_19538();
        class_243 originalDelta = target.method_1020(start);
        class_243 scaledDelta = originalDelta.method_1021(OVERSHOOT_MULTIPLIER);
        class_243 adjustedTarget = start.method_1019(scaledDelta);

        double dx = adjustedTarget.field_1352 - start.field_1352;
        double dy = adjustedTarget.field_1351 - start.field_1351;
        double dz = adjustedTarget.field_1350 - start.field_1350;

        double g = 0.04;
        double vx = dx / flightTicks;
        double vz = dz / flightTicks;
        double vy = (dy + 0.5 * g * flightTicks * flightTicks) / flightTicks;

        this.method_18800(vx, vy, vz);
        this.field_6037 = true;
    }



    @Override
    public void method_5773() {
        super.method_5773();

        // Moves by the current velocity before damping, so the full launch velocity is used on the
        // first tick.
        this.method_5784(class_1313.field_6308, this.method_18798());

        class_243 velocity = this.method_18798();
        this.method_18799(velocity.method_18805(0.99, 0.98, 0.99));

        // Gravity is added here because the constructor passed false to method_5875.
        if (!this.method_5740()) {
            this.method_18799(this.method_18798().method_1031(0.0D, -0.04D, 0.0D));
        } //ホーミングじゃない

        if (this.method_37908() instanceof class_3218 world) {
            ageTicks++;

            world.method_65096(
                    class_2398.field_11214,
                    this.method_23317(), this.method_23318(), this.method_23321(),
                    3,
                    0.05, 0.05, 0.05,
                    0.0
            );

            // Players are filtered out, so the blob passes through players and lands only on
            // blocks or other entities.
            class_239 hit = class_1675.method_49997(
                    this,
                    entity -> !(entity instanceof class_1657)
            );

            if (hit != null && hit.method_17783() != class_239.class_240.field_1333) {
                method_7488(hit);
            }

            // Runs after the hit check, so a blob that lands on its last tick still leaves a
            // splat.
            if (ageTicks > MAX_LIFETIME) {
                this.method_31472();
                return;
            }
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_7488(class_239 hit) {
        super.method_7488(hit);

        if (this.method_37908() instanceof class_3218 world) {
            // Position fields are still read below after removal, so the splat and the sound
            // appear where the blob ended.
            this.method_31472();

            AcidSplatEntity splat = new AcidSplatEntity(BossMod.ACID_SPLAT, world);
            splat.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), 0, 0);
            world.method_8649(splat);

            world.method_8396(
                    null,                  // 全プレイヤーに聞かせる
                    this.method_24515(),
                    class_3417.field_14788,
                    class_3419.field_15251,
                    3.0F,                  // 音量
                    0.7F                   // ピッチ
            );

            BossMod.LOGGER.info("[BlobProjectile] Landed → spawned AcidSplat with sound");
        }
    }
}
