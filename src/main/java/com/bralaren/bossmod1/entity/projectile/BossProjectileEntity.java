/*
 * Shared behaviour for colored boss shots that chase one player. armTowards records the target and
 * gives a first velocity. Each server tick then drops the shot if its target is gone, out of
 * range, spectating or in creative. For the first 30 ticks the shot flies on inertia, and after
 * that it steers toward the target at a fixed speed until the two touch. Subclasses supply the
 * attack name, the trail particle and onHitPlayer, which chooses between a shield block and damage
 * with the help of isHoldingShield. Target, travel time and age are saved and read back, so a
 * reloaded shot keeps chasing.
 */
package com.bralaren.bossmod1.entity.projectile;

import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3966;

public abstract class BossProjectileEntity extends class_1676 {

    /**
     * Compared as a square against the squared distance, 28*28 = 784, so no square root is taken.
     */
    public static final double AGGRO_RANGE = 28.0;

    /**
     * Extra ticks allowed past desiredTravelTicks; with the default of 35 the shot is removed once
     * its age passes 115.
     */
    private static final int FAILSAFE_LIFETIME = 80;
    private static final int DEFAULT_TRAVEL_TICKS = 35;
    /**
     * Inertial phase length: ticks 1 to 29 fly on momentum, and homing starts when ageTicks
     * reaches 30.
     */
    private static final int SWITCH_TICKS = 30; //飛弾になる前の慣性飛行tick

    private static final double HOMING_SPEED = 0.35;
    /**
     * Fraction of the way from the current velocity to the desired one that is blended in each
     * homing tick.
     */
    private static final double TURN_RATE = 0.25;

    /**
     * Null until armTowards runs, and a shot with a null target is removed on its first server
     * tick.
     */
    private UUID targetUuid = null;
    private int desiredTravelTicks = DEFAULT_TRAVEL_TICKS;
    private int ageTicks = 0;
    private double speed = HOMING_SPEED;

    protected BossProjectileEntity(class_1299<? extends BossProjectileEntity> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
    }

    public abstract String getAttackType();

    protected abstract void spawnTrailParticle(class_3218 world, double x, double y, double z);

    protected abstract void onHitPlayer(class_3218 world, class_1657 player);


    /**
     * Must be called after the shot is placed, because the first velocity is aimed from its
     * current position to 1.2 above the target's position at HOMING_SPEED. A travel time below 10
     * is raised to 10.
     */
    public void armTowards(class_1657 target, int travelTicks) {
        this.targetUuid = target.method_5667();
        this.desiredTravelTicks = Math.max(10, travelTicks);

        // 初速は「ターゲット上向き1.2m」へ
        class_243 from = this.method_19538();
        class_243 to = target.method_19538().method_1031(0.0, 1.2, 0.0);
        class_243 dir = to.method_1020(from).method_1029();
        class_243 v = dir.method_1021(HOMING_SPEED);
        this.method_18799(v);
        this.field_6037 = true;
        // No gravity is set, so the method_5740 check in the inertial phase skips the downward
        // pull for an armed shot.
        this.method_5875(true);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_11368 view) {
        // An empty default stands for no saved target, which matches the write side skipping the
        // key when the target is null.
        String uuidStr = view.method_71428("TargetUuid", "");
        this.targetUuid = uuidStr.isEmpty() ? null : UUID.fromString(uuidStr);
        this.desiredTravelTicks = view.method_71424("TravelTicks", DEFAULT_TRAVEL_TICKS);
        this.ageTicks = view.method_71424("AgeTicks", 0);
    }

    @Override
    protected void method_5652(class_11372 view) {
        if (this.targetUuid != null) {
            view.method_71469("TargetUuid", this.targetUuid.toString());
        }
        view.method_71465("TravelTicks", this.desiredTravelTicks);
        view.method_71465("AgeTicks", this.ageTicks);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // All chasing and hit logic runs only on the server.
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;

        this.ageTicks++;

        class_1657 target = (this.targetUuid == null) ? null : serverWorld.method_18470(this.targetUuid);
        //ターゲット設定なし
        if (target == null || !target.method_5805() || target.method_7325() || target.method_31549().field_7477) {
            this.method_31472();
            return;
        }
        //ターゲットが途中でロスト
        if (this.method_5858(target) > AGGRO_RANGE * AGGRO_RANGE) {
            this.method_31472();
            return;
        }
        //飛行
            if (this.ageTicks < SWITCH_TICKS) {
                // Inertial phase: the same move, drag and gravity steps as a plain thrown
                // projectile.
                this.method_5784(class_1313.field_6308, this.method_18798());
                class_243 v = this.method_18798();
                this.method_18799(v.method_18805(0.99, 0.98, 0.99));
                if (!this.method_5740()) {
                    this.method_18799(this.method_18798().method_1031(0.0, -0.04, 0.0));
                }

                // Players are excluded from this check, so during this phase only blocks and other
                // entities end the shot.
                class_239 hit = class_1675.method_49997(
                        this,
                        entity -> !(entity instanceof class_1657)
                );
                if (hit != null && hit.method_17783() != class_239.class_240.field_1333) {
                    this.method_7488(hit);
                }
            } else{ //追尾
                this.method_5875(true);

                class_243 from = this.method_19538();
                class_243 to = target.method_19538().method_1031(0.0, 1.2, 0.0);
                class_243 desiredVel = to.method_1020(from).method_1029().method_1021(HOMING_SPEED);

                class_243 currVel = this.method_18798();
                // A near-zero velocity is replaced by the desired one so the blend below has a
                // direction.
                if (currVel.method_1027() < 1.0E-6) currVel = desiredVel;

                // The blend is rescaled to HOMING_SPEED, so turning changes only the direction.
                // Example: a current velocity of (0.35,0,0) and a desired one of (0,0,0.35) blend
                // to (0.2625,0,0.0875), of length about 0.277, which is rescaled to about
                // (0.332,0,0.111).
                class_243 newVel = currVel.method_35590(desiredVel, TURN_RATE);
                double len = newVel.method_1033();
                if (len > 1.0E-6) newVel = newVel.method_1021(HOMING_SPEED / len);

                this.method_18799(newVel);
                this.field_6037 = true;
                this.method_5784(class_1313.field_6308, newVel);

                // ヒット
                if (this.method_5829().method_1014(0.3).method_994(target.method_5829())) {
                    this.onHitPlayer(serverWorld, target);
                    this.method_31472();
                    return;
                }
            }
            // Reached in both phases unless a homing hit returned early.
            spawnTrailParticle(serverWorld, this.method_23317(), this.method_23318(), this.method_23321());
        if (this.ageTicks > this.desiredTravelTicks + FAILSAFE_LIFETIME) {
            this.method_31472();
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Only player hits are acted on, and only on the server, where the world can be cast to
        // class_3218.
        if (!this.method_37908().method_8608() && entityHitResult.method_17782() instanceof class_1657 player) {
            onHitPlayer((class_3218) this.method_37908(), player);
            this.method_31472();
        }
    }

    /**
     * Matches by substring of each held item's toString, so any item whose text contains
     * "<color>_shield", such as "blue_shield", counts, in either hand.
     */
    protected boolean isHoldingShield(class_1657 player, String colorName) {
        String checkName = colorName + "_shield";
        String mainHand = player.method_6047().method_7909().toString();
        String offHand = player.method_6079().method_7909().toString();
        return mainHand.contains(checkName) || offHand.contains(checkName);
    }
}
