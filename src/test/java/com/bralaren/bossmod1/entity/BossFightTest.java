/*
 * Drives the boss fight one tick at a time. start summons a boss at 5 64 5 and places Steve. step
 * resets Steve's hands, health and velocity, runs one tick, and records the damage and velocity,
 * the boss's rendered animation and the newly spawned entities as a Tick. The main test checks a
 * long log against a timing model of attack choices, animation lengths and effect delays. Other
 * tests cover targeting by range and game mode, the red token, the boss bar, loot and splat
 * cleanup on death, splat burns, token stacking and mining, and the test cube.
 */
package com.bralaren.bossmod1.entity;

import static com.bralaren.bossmod1.item.ModItems.BLUE_SHIELD;
import static com.bralaren.bossmod1.item.ModItems.GREEN_SHIELD;
import static com.bralaren.bossmod1.item.ModItems.RED_SHIELD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bralaren.bossmod1.BossMod;
import com.bralaren.bossmod1.Host;
import com.bralaren.bossmod1.entity.projectile.BossProjectileEntity;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class BossFightTest {
    private static final class_1792 EMPTY_HAND = class_1802.AIR;
    /** No damage and no velocity. */
    private static final String UNHURT = "0.0 0.00 0.00 0.00";
    private Host host;
    private class_3222 steve;
    private BossEntity boss;

    /** One tick: the damage and velocity Steve got, the boss's animation as rendered, the entities that appeared. */
    private record Tick(String hit, String animation, List<String> spawned) {}

    /**
     * Steve stays at y 64 with z 5 or more, so his distance from the boss at 5 64 5 is set by the
     * x and z passed in.
     */
    private void start(Path world, double steveX, double steveZ) {
        host = new Host(world);
        steve = host.steve();
        host.run("summon bossmod1:boss_entity 5 64 5", "tp " + steveX + " 64 " + steveZ);
        boss = find(BossEntity.class);
    }

    /**
     * findAny().get() throws when no entity of the type exists, so a missing boss or cube fails
     * the test at once.
     */
    private <T> T find(Class<T> type) {
        return type.cast(host.world().getEntities().stream().filter(type::isInstance).findAny().get());
    }

    private AcidSplatEntity splat(double x, double z) {
        AcidSplatEntity splat = new AcidSplatEntity(BossMod.ACID_SPLAT, host.world());
        splat.setPosition(x, 64, z);
        host.world().method_8649(splat);
        return splat;
    }

    /**
     * Takes the last space-separated word of the rendered line and drops that line's final
     * character, so the render format has to keep the animation name last.
     */
    private String animation(class_1297 entity) {
        String line = host.server.getClient().render(List.of(entity)).get(0);
        return line.substring(line.lastIndexOf(' ') + 1, line.length() - 1);
    }

    /** Hands, health and velocity are set again first (the failsafe takes tokens outside arenas); splats are cleared. */
    private Tick step(class_1792 mainHand, class_1792 offHand, boolean clearShots) {
        // Resetting both hands every tick means a token the tick before cannot carry over; slot 36
        // serves as the off hand.
        steve.method_31548().setStack(0, new class_1799(mainHand));
        steve.method_31548().setStack(36, new class_1799(offHand));
        // With full health and zero velocity before the tick, the recorded hit holds only the
        // damage and knockback from this tick.
        steve.method_6033(20);
        steve.method_18799(class_243.ZERO);
        // Since && binds tighter than ||, splats are always removed but projectiles only when
        // clearShots is set, so a lingering splat never adds damage to a later tick.
        for (class_1297 entity : host.world().getEntities()) {
            if (entity instanceof AcidSplatEntity || clearShots && entity instanceof BossProjectileEntity) entity.method_31472();
        }
        List<class_1297> before = host.world().getEntities();
        host.run("tick 1");
        List<class_1297> spawned = host.world().getEntities();
        spawned.removeAll(before);
        // hit is the damage taken followed by the velocity; a melee hit, for example, reads 10.0
        // 2.10 0.40 0.00.
        return new Tick((20 - steve.method_6032()) + " " + steve.method_18798(), animation(boss),
                spawned.stream().map(e -> e.getType() + " " + e.method_19538()).toList());
    }

    @Test
    void everyAttackComesOnTimeWithItsAnimationAndEffect(@TempDir Path world) {
        start(world, 7.5, 5);
        assertInstanceOf(BossEntity.RandomAttackGoal.class, boss.field_6201.getGoals().get(0));
        List<Tick> log = new ArrayList<>(List.of(new Tick("", "idle", List.of())));
        Set<String> seen = new HashSet<>();
        Set<String> all = Set.of("melee", "slam", "blob", "bossmod1:blue_projectile", "bossmod1:green_projectile");
        // Runs until all five markers have been seen, then 60 more ticks so the last effects land,
        // with 6000 ticks as the cap; end changes only once, because it no longer equals 6000
        // afterwards.
        for (int t = 1, end = 6000; t <= end; t++) {
            Tick tick = step(BLUE_SHIELD, GREEN_SHIELD, false);
            log.add(tick);
            seen.add(tick.animation);
            tick.spawned.forEach(e -> seen.add(e.split(" ")[0]));
            if (end == 6000 && seen.containsAll(all)) end = t + 60;
        }
        assertTrue(seen.containsAll(all), seen::toString);

        int last = log.size() - 1;
        // The first choice is due at tick 30. Each later choice is due 30 ticks after the one
        // before, or 60 after a slam.
        int nextChoice = 30;
        String[] hits = new String[last + 1];
        Arrays.fill(hits, UNHURT);
        List<String> expectedShots = new ArrayList<>();
        List<String> shots = new ArrayList<>();
        for (int t = 1; t <= last; t++) {
            for (String e : log.get(t).spawned) {
                // Each spawned entry is reduced to the tick, blob or shot, and the position left
                // after the type's _projectile prefix; splats are skipped.
                if (!e.contains("splat")) shots.add(t + (e.contains("blob") ? " blob " : " shot ") + e.replaceAll(".*_projectile ", ""));
            }
            String chosen = log.get(t).animation;
            // A tick starts a new choice when its animation is not idle and differs from the tick
            // before. The idle tick checked after each animation keeps two attacks from running
            // back to back unseen.
            if (chosen.equals("idle") || chosen.equals(log.get(t - 1).animation)) continue;
            assertEquals(nextChoice, t, "choice of " + chosen);
            nextChoice = t + (chosen.equals("slam") ? 60 : 30);
            // melee shows for 19 ticks and the others for 24, then idle follows. A melee chosen at
            // 30, for example, shows through tick 48, and tick 49 is idle.
            int length = chosen.equals("melee") ? 19 : 24;
            for (int j = 0; j <= length && t + j <= last; j++) assertEquals(j < length ? chosen : "idle", log.get(t + j).animation);
            // A delay of N runs on the Nth tick counting the choice's own.
            int effect = t + switch (chosen) { case "melee" -> 5; case "slam" -> 30; case "blob" -> 7; default -> 9; };
            // Effects that would land after the last logged tick are not checked.
            if (effect > last) continue;
            switch (chosen) {
                // Steve stands at 7.5 with the boss at 5. Melee does 10 with knockback 2.10 0.40 0
                // and slam does 8 with none, while bolts and blobs appear at 5 65.5 5.
                case "melee" -> hits[effect] = "10.0 2.10 0.40 0.00";
                case "slam" -> hits[effect] = "8" + UNHURT.substring(1);
                default -> expectedShots.add(effect + (chosen.equals("blob") ? " blob" : " shot") + " 5.00 65.50 5.00");
            }
        }
        // Every projectile must match an expected effect in order, and every tick's hit must match
        // the model, so damage on any unexpected tick fails.
        assertEquals(expectedShots, shots);
        for (int t = 1; t <= last; t++) assertEquals(hits[t], log.get(t).hit, "tick " + t);
    }

    @Test
    void aTargetOutOfMeleeRangeGetsBlueInstead(@TempDir Path world) {
        // Steve is 10 blocks from the boss along x. The loop has no tick cap and ends only after
        // 60 idle-to-attack transitions without a melee.
        start(world, 15, 5);
        String previous = "idle";
        for (int choices = 0; choices < 60; ) {
            Tick tick = step(EMPTY_HAND, EMPTY_HAND, true);
            assertNotEquals("melee", tick.animation);
            if (previous.equals("idle") && !tick.animation.equals("idle")) choices++;
            previous = tick.animation;
        }
    }

    @ParameterizedTest
    @CsvSource({"0", "36"})
    void theRedTokenInEitherHandBlocksMelee(int slot, @TempDir Path world) {
        start(world, 7.5, 5);
        int melees = 0;
        String previous = "idle";
        for (int t = 0; t < 6000 && melees < 3; t++) {
            // Red in slot 0 or in slot 36 must cancel melee entirely. The replace lets a slam's 8
            // damage pass, and the shots are cleared every tick, so only melee could break the
            // check across three melees.
            Tick tick = slot == 0 ? step(RED_SHIELD, EMPTY_HAND, true) : step(EMPTY_HAND, RED_SHIELD, true);
            assertEquals(UNHURT, tick.hit.replace("8.0 ", "0.0 "));
            if (tick.animation.equals("melee") && !previous.equals("melee")) melees++;
            previous = tick.animation;
        }
        assertEquals(3, melees);
    }

    @ParameterizedTest
    @CsvSource({"survival,32.5,30", "creative,7.5,0", "spectator,7.5,0", "survival,33.5,0"})
    void onlySurvivalPlayersWithin28AreAttacked(String gameMode, double steveX, int firstChoice, @TempDir Path world) {
        // With the boss at x 5, 32.5 puts Steve 27.5 away and 33.5 puts him 28.5 away. Only
        // survival within 28 gets the first choice at tick 30; otherwise the boss stays idle for
        // all 150 ticks, with no hit and nothing spawned.
        start(world, steveX, 5);
        steve.setGameMode(gameMode);
        int seen = 0;
        for (int t = 1; t <= 150; t++) {
            Tick tick = step(EMPTY_HAND, EMPTY_HAND, true);
            if (seen == 0 && !tick.animation.equals("idle")) seen = t;
            if (firstChoice == 0) assertEquals(UNHURT + " [] idle", tick.hit + " " + tick.spawned + " " + tick.animation);
        }
        assertEquals(firstChoice, seen);
    }

    @Test
    void theBossBarShowsHealthToTrackingPlayersUntilTheBossIsRemoved(@TempDir Path world) {
        // Steve is about 35 blocks from the boss and still gets the bar.
        start(world, 0.5, 40);
        assertTrue(host.run("status").contains("[status] boss bar Jeff, The Awoken Core 100%"));
        // 50 of the 200 maximum health shows as 25%, and Alex, who joins after the change, sees
        // the same.
        boss.method_6033(50);
        host.run("tick 1");
        class_3222 alex = host.server.join("Alex");
        assertEquals("[Jeff, The Awoken Core 25%] [Jeff, The Awoken Core 25%]", steve.getBossBars() + " " + alex.getBossBars());
        // Once the boss is removed, the bar is gone from status and from Alex.
        boss.method_31472();
        assertFalse(host.run("status").contains("boss bar"));
        assertEquals(0, alex.getBossBars().size());
    }

    @Test
    void deathDropsLootAndClearsSplats(@TempDir Path world) {
        start(world, 3, 3);
        AcidSplatEntity splat = splat(10, 10);
        // 200 damage matches the boss's 200 health. The splat at 10 64 10, away from the fight, is
        // removed as well, and bone and iron ingot drop at 5 64 5.
        String status = host.run("attack 200", "status");
        assertTrue(boss.method_31481() && splat.method_31481());
        for (String item : List.of("bone\n", "iron_ingot\n")) {
            assertTrue(status.contains("[status] minecraft:item at 5.00 64.00 5.00 minecraft:" + item), status);
        }
        assertFalse(status.contains("boss bar") || status.contains("bossmod1:"), status);
    }

    @Test
    void aSplatBurnsPlayersWithinOneBlockWhileABossIsNear(@TempDir Path world) {
        // With Steve at 5 64 45, the splat at x 5.9 is 0.9 away and the one at 3.9 is 1.1 away.
        // Five ticks cost exactly 5 health, one a tick, so only the nearer splat burns.
        start(world, 5, 45);
        AcidSplatEntity near = splat(5.9, 45);
        AcidSplatEntity far = splat(3.9, 45);
        host.run("tick 5");
        assertEquals(15, steve.method_6032());
        // The tick after the boss moves to 5 64 -70 still costs one health and ends with both
        // splats discarded.
        boss.setPosition(5, 64, -70);
        host.run("tick 1");
        assertEquals(14, steve.method_6032());
        assertTrue(near.method_31481() && far.method_31481());
    }

    @Test
    void tokensStackToOneAndCannotMine(@TempDir Path world) {
        host = new Host(world);
        class_2338 pos = new class_2338(3, 63, 3);
        int slot = 0;
        for (class_1792 token : List.of(BLUE_SHIELD, GREEN_SHIELD, RED_SHIELD)) {
            // Each token goes to slots 0, 1 and 2 in turn and is held. None stacks above 1, and
            // none breaks the block at 3 63 3; holding the empty slot 3 does.
            host.run("give " + token, "hold " + slot++, "break 3 63 3");
            assertEquals("1 false", token.getMaxCount() + " " + host.world().method_8320(pos).method_26215());
        }
        host.run("hold 3", "break 3 63 3");
        assertTrue(host.world().method_8320(pos).method_26215());
    }

    @Test
    void theTestCubeStandsWithoutGoalsAndLoopsIdle(@TempDir Path world) {
        host = new Host(world);
        // After 40 ticks the cube has not moved, has no goals and renders idle; its first
        // controller's first stage loops.
        host.run("summon bossmod1:test_cube 5 64 5", "tick 40");
        TestCubeEntity cube = find(TestCubeEntity.class);
        assertEquals("5.00 64.00 5.00 [] idle", cube.method_19538() + " " + cube.field_6201.getGoals() + " " + animation(cube));
        assertTrue(cube.getAnimatableInstanceCache().getManager().getControllers().get(0).process().getStages().get(0).loop());
    }
}
