/*
 * Defines a hostile boss with GeckoLib animations, a boss bar and a goal that picks a random
 * attack every 30 goal ticks. Each attack calls queueAnim to start an animation and
 * delayBossAction to run its effect a few ticks later, so the wind-up and the hit line up.
 * method_5773 counts down those delayed tasks and the animation timer. The animation state is
 * mirrored into two tracked integers so the side where field_9236 is true can read it and drive
 * the controller. The ground slam hands off to state inside RandomAttackGoal, which grows a
 * damaging ring by one block every two ticks, and on death the boss clears nearby acid splats and
 * drops loot.
 */
package com.bralaren.bossmod1.entity;

import com.bralaren.bossmod1.BossMod;
import com.bralaren.bossmod1.entity.projectile.BlobProjectileEntity;
import com.bralaren.bossmod1.entity.projectile.BlueProjectileEntity;
import com.bralaren.bossmod1.entity.projectile.GreenProjectileEntity;
import com.bralaren.bossmod1.item.ModItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Extends class_1588 and implements GeoEntity so GeckoLib can reach the instance cache and
 * controllers defined below.
 */
public class BossEntity extends class_1588 implements GeoEntity {

    /**
     * Progress is set every tick from the health ratio in method_5773; players are added and
     * removed through method_5837 and method_5742.
     */
    private final class_3213 bossBar = new class_3213(
            class_2561.method_43470("Jeff, The Awoken Core"),
            class_1259.class_1260.field_5784,
            class_1259.class_1261.field_5795
    );

    private final AnimatableInstanceCache geckoCache = GeckoLibUtil.createInstanceCache(this);

    private enum AttackAnim { IDLE, SLAM, MELEE, BLOB, PROJECTILE }

    /**
     * Written by queueAnim and counted down where field_9236 is false, then copied from tracked
     * data where it is true; a positive animTicksLeft keeps the controller on animState.
     */
    private AttackAnim animState = AttackAnim.IDLE;
    private int animTicksLeft = 0;

    /**
     * IDLE loops; the four attack animations play once and are held only while animTicksLeft is
     * positive.
     */
    private static final RawAnimation IDLE       = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation SLAM       = RawAnimation.begin().thenPlay("slam");
    private static final RawAnimation MELEE      = RawAnimation.begin().thenPlay("melee");
    private static final RawAnimation BLOB       = RawAnimation.begin().thenPlay("blob");
    private static final RawAnimation PROJECTILE = RawAnimation.begin().thenPlay("projectile");

    /**
     * Both values get defaults in method_5693; TRK_ANIM_STATE stores an AttackAnim ordinal, so
     * reordering the enum changes what already-synced values mean.
     */
    private static final class_2940<Integer> TRK_ANIM_STATE =
            class_2945.method_12791(BossEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> TRK_ANIM_TICKS =
            class_2945.method_12791(BossEntity.class, class_2943.field_13327);

    public BossEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5971();
    }

    /**
     * Melee reads field_23721 back from these attributes, so the 10.0 here is the damage of each
     * unblocked melee hit.
     */
    public static class_5132.class_5133 createBossAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 200.0)
                .method_26868(class_5134.field_23721, 10.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23717, 40.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(TRK_ANIM_STATE, AttackAnim.IDLE.ordinal());
        builder.method_56912(TRK_ANIM_TICKS, 0);
    }

    /**
     * Sets the local state and, where field_9236 is false, pushes both values to tracked data;
     * Math.max keeps a zero or negative length at one tick, e.g. queueAnim(SLAM, 0) still shows
     * SLAM for a tick before reverting to IDLE.
     */
    private void queueAnim(AttackAnim anim, int ticks) {
        this.animState = anim;
        this.animTicksLeft = Math.max(1, ticks);
        if (!this.method_37908().field_9236) {
            this.method_5841().method_12778(TRK_ANIM_STATE, anim.ordinal());
            this.method_5841().method_12778(TRK_ANIM_TICKS, animTicksLeft);
        }
    }

    @Override
    protected void method_5959() {
        // Only this goal is added, at priority 1, so all targeting and attacking goes through
        // RandomAttackGoal.
        this.field_6201.method_6277(1, new RandomAttackGoal(this));
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return geckoCache; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is the transition length in ticks between animations; while animTicksLeft is
        // positive the switch picks the matching animation, and at zero the controller falls back
        // to the looping IDLE.
        controllers.add(new AnimationController<>("controller", 5, state -> {
            if (animTicksLeft > 0) {
                switch (animState) {
                    case SLAM       -> state.setAndContinue(SLAM);
                    case MELEE      -> state.setAndContinue(MELEE);
                    case BLOB       -> state.setAndContinue(BLOB);
                    case PROJECTILE -> state.setAndContinue(PROJECTILE);
                    default         -> state.setAndContinue(IDLE);
                }
                return PlayState.CONTINUE;
            }
            state.setAndContinue(IDLE);
            return PlayState.CONTINUE;
        }));
    }

    // ------------------------------------------------------------------------
    // Scheduled delayed actions, run on the server tick
    private record DelayedAction(int ticks, Runnable task) {}
    /**
     * Pending tasks in insertion order. They are counted down only where field_9236 is false, and
     * only while the boss is alive.
     */
    private final List<DelayedAction> delayed = new ArrayList<>();

    /**
     * A delay of zero or less runs the task at once on the calling thread; a positive delay n runs
     * it on the n-th call of method_5773 afterwards, e.g. 10 runs on the tenth tick.
     */
    private void delayBossAction(int ticksDelay, Runnable task) {
        if (ticksDelay <= 0) {
            task.run();
        } else {
            delayed.add(new DelayedAction(ticksDelay, task));
        }
    }

    // ------------------------------------------------------------------------
    // Tick + bossbar + anim + delayed executor
    @Override
    public void method_5773() {
        super.method_5773();
        // Progress is method_6032 divided by method_6063, e.g. 150 of 200 gives 0.75.
        bossBar.method_5408(this.method_6032() / this.method_6063());

        // Tasks are only counted down while method_5805 is true, so any still pending when the
        // boss stops being alive never run.
        if (!this.method_37908().field_9236 && this.method_5805() && !delayed.isEmpty()) {
            // Walking backwards lets remove(i) drop a finished entry without shifting entries not
            // yet visited, so tasks due on the same tick run newest first; a task added during
            // this pass lands past index i and is first counted next tick.
            for (int i = delayed.size() - 1; i >= 0; i--) {
                DelayedAction action = delayed.get(i);
                int left = action.ticks() - 1;
                if (left <= 0) {
                    action.task().run();
                    delayed.remove(i);
                } else {
                    // Records are immutable, so the countdown stores a fresh record with the
                    // reduced count.
                    delayed.set(i, new DelayedAction(left, action.task()));
                }
            }
        }

        // Where field_9236 is true the local fields are only copies of tracked data; the bounds
        // check ignores an ordinal outside the enum instead of throwing.
        if (this.method_37908().field_9236) {
            animTicksLeft = this.method_5841().method_12789(TRK_ANIM_TICKS);
            int ordinal = this.method_5841().method_12789(TRK_ANIM_STATE);
            if (ordinal >= 0 && ordinal < AttackAnim.values().length) {
                animState = AttackAnim.values()[ordinal];
            }
        } else {
            // Otherwise the timer counts down and is re-synced each tick; once it reaches zero the
            // next tick resets animState to IDLE, e.g. a 25-tick SLAM shows for 25 ticks and
            // reverts on the 26th.
            if (animTicksLeft > 0) {
                animTicksLeft--;
                this.method_5841().method_12778(TRK_ANIM_TICKS, animTicksLeft);
            } else if (animState != AttackAnim.IDLE) {
                animState = AttackAnim.IDLE;
                this.method_5841().method_12778(TRK_ANIM_STATE, AttackAnim.IDLE.ordinal());
            }
        }
    }

    // ========================================================================
    // Goal/controller

    static class RandomAttackGoal extends class_1352 {
        /**
         * With SLAM_STEP_TICKS at 2 and SLAM_MAX_RADIUS at 15, a full shockwave takes 15 steps
         * over 30 ticks.
         */
        private static final double AGGRO_RANGE = 28.0;
        private static final double MELEE_RANGE = 4.0;
        private static final int ATTACK_COOLDOWN = 30;
        private static final int SLAM_MAX_RADIUS = 15;
        private static final int SLAM_STEP_TICKS = 2;


        /**
         * Each delay is how many ticks after queueAnim the attack effect fires; the animation
         * length passed to queueAnim adds a tail after it, e.g. blob shows 8 + 17 = 25 ticks with
         * the shot on tick 8.
         */
        private static final int DELAY_PROJECTILE = 10;
        private static final int DELAY_GREEN      = 10;
        private static final int DELAY_MELEE      = 6;
        private static final int DELAY_SLAM       = 25;
        private static final int DELAY_BLOB       = 8;

        private final BossEntity boss;
        private final Random random = new Random();
        /**
         * Counts goal ticks toward ATTACK_COOLDOWN; it does not advance while a slam is running.
         */
        private int timer = 0;
        private class_1657 target;

        // slam state (server tick driven)
        private boolean slamActive = false;
        /**
         * Set by the delayed task queued in performGroundSlam and stepped in method_6268.
         */
        private int slamRadius = 0;
        private int prevSlamRadius = 0; // inner edge of the band hit on the next step
        private int slamStepCd = 0;

        public RandomAttackGoal(BossEntity boss) {
            this.boss = boss;
            this.method_6265(EnumSet.noneOf(class_1352.class_4134.class));
        }

        // closest living, non-spectator, non-invulnerable player within aggro range
        private class_1657 findTarget() {
            // Returns null when no player passes the predicate, which keeps method_6264 from
            // starting the goal.
            return boss.method_37908().method_8604(
                    boss.method_23317(), boss.method_23318(), boss.method_23321(),
                    AGGRO_RANGE,
                    e -> e instanceof class_1657 p
                            && p.method_5805()
                            && !p.method_7325()
                            && !p.method_31549().field_7477
            );
        }

        @Override
        public boolean method_6264() {
            target = findTarget();
            return target != null;
        }

        @Override
        public boolean method_6266() {
            // Compares squared distance with AGGRO_RANGE squared, 28 * 28 = 784, so no square root
            // is needed.
            return target != null
                    && target.method_5805()
                    && !target.method_7325()
                    && !target.method_31549().field_7477
                    && boss.method_5858(target) <= (AGGRO_RANGE * AGGRO_RANGE);
        }

        @Override public void method_6269() { timer = 0; }

        @Override
        public void method_6270() {
            target = null;
            timer = 0;
            // Clearing slamActive stops an in-progress shockwave from growing once the goal ends.
            slamActive = false;
        }

        @Override
        public void method_6268() {
            // The target is looked up again every tick, so the closest qualifying player can
            // change between attacks.
            target = findTarget();
            if (target == null) return;

            // Spawning and particles need a class_3218; otherwise the tick does nothing.
            if (!(boss.method_37908() instanceof class_3218 sw)) return;

            // expanding shockwave
            if (slamActive) {
                // While a slam runs the method returns early, so no other attack starts until the
                // ring reaches SLAM_MAX_RADIUS.
                if (--slamStepCd <= 0) {
                    // With slamStepCd reset to 2, the pre-decrement makes the radius grow every
                    // second tick; prevSlamRadius trails by one so each call only hits the new
                    // one-block band.
                    slamRadius++;
                    expandShockwave(sw, slamRadius, prevSlamRadius);
                    prevSlamRadius = slamRadius;
                    slamStepCd = SLAM_STEP_TICKS;
                    if (slamRadius >= SLAM_MAX_RADIUS) {
                        slamActive = false;
                    }
                }
                return;
            }

            // timer reaches 30 on the 30th tick without a slam and then resets, so attacks are at
            // least 30 goal ticks apart.
            if (++timer < ATTACK_COOLDOWN) return;
            timer = 0;

            // Each of the five cases has a 1 in 5 chance; case 2 melees only within MELEE_RANGE
            // (squared distance 16) and otherwise fires blue, so out of melee range blue comes up
            // 2 in 5.
            int choice = random.nextInt(5);
            switch (choice) {
                case 0 -> performBlueAttack(sw, target);
                case 1 -> performGreenAttack(sw, target);
                case 2 -> {
                    if (boss.method_5858(target) <= (MELEE_RANGE * MELEE_RANGE)) {
                        performMeleeAttack(sw, target);
                    } else {
                        performBlueAttack(sw, target);
                    }
                }
                case 3 -> performGroundSlam(sw);
                case 4 -> performBlobAttack(sw, target);
            }
        }

        // ---------------- Attacks ----------------
        // spawn blob projectile
        private void performBlobAttack(class_3218 world, class_1657 target) {
            // The lambda captures this target, so the shot aims at that player even if method_6268
            // later picks another.
            boss.queueAnim(AttackAnim.BLOB, DELAY_BLOB + 17);

            boss.delayBossAction(DELAY_BLOB, () -> {
                BlobProjectileEntity proj = new BlobProjectileEntity(BossMod.BLOB_PROJECTILE, world);
                // Spawns 1.5 above the boss position with zero yaw and pitch.
                proj.method_5808(boss.method_23317(), boss.method_23318() + 1.5, boss.method_23321(), 0.0f, 0.0f);
                proj.launchToward(target.method_19538(), 30);
                world.method_8649(proj);

                boss.method_5783(class_3417.field_14863, 3.0f, 0.7f);
            });
        }

        // spawn blue projectile
        private void performBlueAttack(class_3218 world, class_1657 target) {
            // Blue and green share the PROJECTILE animation, 25 ticks long, with the shot on tick
            // 10.
            boss.queueAnim(AttackAnim.PROJECTILE, DELAY_PROJECTILE + 15);

            boss.delayBossAction(DELAY_PROJECTILE, () -> {
                BlueProjectileEntity proj = new BlueProjectileEntity(BossMod.BLUE_PROJECTILE, world);
                proj.method_5808(boss.method_23317(), boss.method_23318() + 1.5, boss.method_23321(), 0.0f, 0.0f);
                proj.armTowards(target, 35);
                world.method_8649(proj);
                boss.method_5783(class_3417.field_14588, 1.0f, 1.0f);
            });
        }

        // spawn green projectile
        private void performGreenAttack(class_3218 world, class_1657 target) {
            boss.queueAnim(AttackAnim.PROJECTILE, DELAY_GREEN + 15);

            boss.delayBossAction(DELAY_GREEN, () -> {
                GreenProjectileEntity proj = new GreenProjectileEntity(BossMod.GREEN_PROJECTILE, world);
                proj.method_5808(boss.method_23317(), boss.method_23318() + 1.5, boss.method_23321(), 0.0f, 0.0f);
                proj.armTowards(target, 35);
                world.method_8649(proj);
                boss.method_5783(class_3417.field_14970, 1.0f, 1.0f);
            });
        }

        private void performMeleeAttack(class_3218 world, class_1657 target) {
            // The animation runs 20 ticks with the hit resolving on tick 6; range is only checked
            // when the attack is chosen, not when the hit lands.
            boss.queueAnim(AttackAnim.MELEE, DELAY_MELEE + 14);

            boss.delayBossAction(DELAY_MELEE, () -> {
                // Red Shield block check
                boolean hasRedShield =
                        target.method_6047().method_31574(ModItems.RED_SHIELD) ||
                                target.method_6079().method_31574(ModItems.RED_SHIELD);

                if (hasRedShield) {
                    // full negate + effects
                    world.method_65096(
                            class_2398.field_11227,
                            target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                            1, 0, 0, 0, 0
                    );
                    target.method_5783(class_3417.field_15150.comp_349(), 1.0f, 1.0f);
                    return;
                }

                // apply damage + knockback
                float damage = (float) boss.method_45325(class_5134.field_23721);
                target.method_64397(world, world.method_48963().method_48812(boss), damage);

                world.method_65096(
                        class_2398.field_11205,
                        target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                        12, 0.3, 0.3, 0.3, 0.1
                );

                // The x and z passed are boss position minus target position, each taken when the
                // hit lands.
                target.method_6005(2.1F,
                        boss.method_23317() - target.method_23317(),
                        boss.method_23321() - target.method_23321()
                );

            });
        }


        private void performGroundSlam(class_3218 world) {
            // The animation length equals the delay, so the shockwave starts on the tick the
            // 25-tick SLAM animation ends.
            boss.queueAnim(AttackAnim.SLAM, DELAY_SLAM);

            // when animation is “firing” activate the shockwave
            boss.delayBossAction(DELAY_SLAM, () -> {
                world.method_65096(class_2398.field_11221,
                        boss.method_23317(), boss.method_23318(), boss.method_23321(), 1, 0, 0, 0, 0.1);

                boss.method_5783(class_3417.field_14649, 2.0f, 1.0f);

                // These writes reach the goal's fields from the boss tick; the next method_6268
                // calls then drive the ring, with the first step on the second of them.
                slamActive = true;
                slamRadius = 0;
                prevSlamRadius = 0;
                slamStepCd = SLAM_STEP_TICKS;
            });
        }

        private void expandShockwave(class_3218 world, int radius, int prevRadius) {
            // Places particles at 36 points, one every 10 degrees, on a circle of the given radius
            // around the boss, 0.1 above its feet height.
            for (int angle = 0; angle < 360; angle += 10) {
                double rad = Math.toRadians(angle);
                double x = boss.method_23317() + radius * Math.cos(rad);
                double z = boss.method_23321() + radius * Math.sin(rad);
                world.method_65096(class_2398.field_11204,
                        x, boss.method_23318() + 0.1, z, 3, 0, 0, 0, 0.01);
            }

            // sound for this ring
            world.method_60511(null, boss.method_23317(), boss.method_23318(), boss.method_23321(),
                    class_3417.field_15047, class_3419.field_15251, 1.0f, 0.8f);


            // Every player in the world is checked, so only the distance band and method_6057
            // limit who is hit; with prevRadius 4 and radius 5 a player at 4.5 takes 8.0 damage,
            // while one at exactly 4.0 fell in the previous band.
            for (class_1657 p : world.method_18456()) {
                double dist = boss.method_5739(p);
                // Only hit fresh band between previous radius (exclusive) and current radius (inclusive)
                if (dist > prevRadius && dist <= radius) {
                    if (boss.method_6057(p)) {
                        p.method_64397(world, world.method_48963().method_48812(boss), 8.0f);
                    }
                }
            }
        }
    }


    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Each player passed here sees the bar until method_5742 removes them.
        bossBar.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        bossBar.method_14089(player);
    }

    // no knockback
    @Override
    public void method_6005(double strength, double x, double z) {}

    // not pushed by fluids
    @Override
    public boolean method_5810() {
        return false;
    }

    /**
     * Left empty, so the superclass body of method_6087 does not run.
     */
    @Override
    protected void method_6087(class_1297 entity) {
    }

    @Override
    public boolean method_30949(class_1297 other) {
        // Also false once method_31481 returns true.
        return super.method_30949(other) && !method_31481();
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // The death effects below only run where the world is a class_3218.
        if (!(this.method_37908() instanceof class_3218 world)) return;

        // clear acid splats
        world.method_8390(AcidSplatEntity.class,
                this.method_5829().method_1014(64),
                e -> true).forEach(class_1297::method_31472);

        Random random = new Random();

        // drop loot items
        class_1542 boneDrop = new class_1542(world, this.method_23317(), this.method_23318(), this.method_23321(),
                new class_1799(class_1802.field_8606));
        // Each drop gets a horizontal speed in [-0.1, 0.1) per axis and 0.25 upward, so the items
        // scatter slightly.
        boneDrop.method_18800((random.nextDouble() - 0.5) * 0.2, 0.25, (random.nextDouble() - 0.5) * 0.2);
        world.method_8649(boneDrop);

        class_1542 ironDrop = new class_1542(world, this.method_23317(), this.method_23318(), this.method_23321(),
                new class_1799(class_1802.field_8620));
        ironDrop.method_18800((random.nextDouble() - 0.5) * 0.2, 0.25, (random.nextDouble() - 0.5) * 0.2);
        world.method_8649(ironDrop);

        // boneDrop and ironDrop spawn on every death; scrapDrop only when nextInt(10) is 0, one
        // chance in ten.
        if (random.nextInt(10) == 0) {
            class_1542 scrapDrop = new class_1542(world, this.method_23317(), this.method_23318(), this.method_23321(),
                    new class_1799(class_1802.field_22021));
            scrapDrop.method_18800((random.nextDouble() - 0.5) * 0.2, 0.25, (random.nextDouble() - 0.5) * 0.2);
            world.method_8649(scrapDrop);
        }

        // Pitch varies in [0.8, 1.2).
        world.method_8396(null, this.method_24515(), class_3417.field_15195,
                class_3419.field_15251, 1.2f, 0.8f + random.nextFloat() * 0.4f);
    }
}
