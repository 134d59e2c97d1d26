/*
 * Tests the boss projectiles directly. arm places a blue or green shot at 0.5 65.5 3.5 and aims it
 * at Steve with a travel time, and each test then ticks the world through Host.run. The tests
 * cover homing speed and blocking by a matching token, discarding when the target leaves survival
 * or moves out of range, a lifetime of travel plus 80, the reload of a saved shot, and the blob's
 * arc, splat and 160-tick limit.
 */
package com.bralaren.bossmod1.entity.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bralaren.bossmod1.BossMod;
import com.bralaren.bossmod1.Host;
import com.bralaren.bossmod1.entity.AcidSplatEntity;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ProjectileTest {
    private Host host;
    private class_3222 steve;

    private BossProjectileEntity arm(Path world, String colour, int travel) {
        host = new Host(world);
        steve = host.steve();
        BossProjectileEntity shot = colour.equals("blue") ? new BlueProjectileEntity(BossMod.BLUE_PROJECTILE, host.world())
                : new GreenProjectileEntity(BossMod.GREEN_PROJECTILE, host.world());
        shot.setPosition(0.5, 65.5, 3.5);
        shot.armTowards(steve, travel);
        host.world().method_8649(shot);
        return shot;
    }

    /**
     * "-" gives an AIR stack, and any other colour gives the bossmod1 shield of that colour,
     * looked up in field_41178.
     */
    private static class_1799 token(String colour) {
        return new class_1799(colour.equals("-") ? class_1802.AIR
                : class_7923.field_41178.get(class_2960.parse("bossmod1:" + colour + "_shield")));
    }

    @ParameterizedTest
    @CsvSource({"blue,-,-,6", "blue,blue,-,0", "blue,-,blue,0", "blue,green,red,6",
            "green,-,-,6", "green,green,-,0", "green,-,green,0", "green,blue,red,6"})
    void homesOnSteveAndHitsUnlessBlocked(String colour, String main, String off, float damage, @TempDir Path world) {
        BossProjectileEntity shot = arm(world, colour, 35);
        class_243 last = shot.method_19538();
        // The tokens are set again every tick. The loop ends once the shot is gone, or after age
        // 119.
        for (int age = 1; age < 120 && !shot.method_31481(); age++) {
            steve.method_31548().setStack(0, token(main));
            steve.method_31548().setStack(36, token(off));
            host.run("tick 1");
            class_243 now = shot.method_19538();
            double speed = now.method_1020(last).method_1033();
            // From age 30 the shot moves exactly 0.35 a tick. Before that it has done no damage
            // and moves slower than 0.349, except at age 1, whose step is unchecked.
            if (age >= 30) assertEquals(0.35, speed, 1e-9);
            else assertTrue(steve.method_6032() == 20 && (age == 1 || speed < 0.349));
            last = now;
        }
        assertTrue(shot.method_31481());
        // A token of the shot's colour in either hand blocks the 6 damage, while other colours,
        // such as green and red against blue, do not; in every case the shot is gone.
        assertEquals(20 - damage, steve.method_6032());
    }

    @ParameterizedTest
    @CsvSource({"creative,0,true", "spectator,0,true", "survival,28.1,true", "survival,27.9,false"})
    void discardedWhenSteveIsLost(String mode, double dz, boolean lost, @TempDir Path world) {
        BossProjectileEntity shot = arm(world, "blue", 35);
        // After five ticks the shot still lives. On the next tick a creative or spectator target,
        // or one moved 28.1 along z, gets it discarded, while at 27.9 it stays.
        host.run("tick 5");
        assertFalse(shot.method_31481());
        steve.setGameMode(mode);
        if (dz > 0) steve.setPosition(shot.method_23317(), shot.method_23318(), shot.method_23321() + dz);
        host.run("tick 1");
        assertEquals(lost, shot.method_31481());
        assertEquals(20, steve.method_6032());
    }

    @ParameterizedTest
    @CsvSource({"35,115", "5,90"})
    void lifetimeEndsAfterTravelPlus80(int travel, int lifetime, @TempDir Path world) {
        BossProjectileEntity shot = arm(world, "green", travel);
        for (int age = 0; age <= lifetime; age++) {
            assertFalse(shot.method_31481());
            // Keeping Steve 20 blocks along x from the shot stops it from reaching him. It is
            // present before each of lifetime + 1 ticks and gone after the last; travel 35, for
            // example, gives 115.
            steve.setPosition(shot.method_23317() + 20, 64, shot.method_23321());
            host.run("tick 1");
        }
        assertTrue(shot.method_31481());
        assertEquals(20, steve.method_6032());
    }

    private static List<Double> state(BossProjectileEntity shot) {
        class_243 at = shot.method_19538();
        class_243 velocity = shot.method_18798();
        return List.of(at.field_1352, at.field_1351, at.field_1350, velocity.field_1352, velocity.field_1351, velocity.field_1350);
    }

    @Test
    void savedStateIsReadBackAtTheNextStart(@TempDir Path world) {
        BossProjectileEntity shot = arm(world, "blue", 50);
        host.run("tick 7");
        host.server.stop();

        Host after = new Host(world);
        // The reloaded shot is found by UUID in the new world, and its position and velocity equal
        // those at stop.
        BossProjectileEntity back = (BossProjectileEntity) after.world().method_66347(shot.method_5667());
        assertEquals(state(shot), state(back));
        // Its target, travel ticks and age came back: it follows Steve and ends after age 50 + 80.
        for (int age = 8; age <= 131; age++) {
            assertFalse(back.method_31481());
            after.steve().setPosition(back.method_23317() + 20, 64, back.method_23321());
            after.run("tick 1");
        }
        assertTrue(back.method_31481());
        assertEquals(20, after.steve().method_6032());
    }

    private BlobProjectileEntity blob(Path world, double y) {
        host = new Host(world);
        BlobProjectileEntity blob = new BlobProjectileEntity(BossMod.BLOB_PROJECTILE, host.world());
        blob.setPosition(0.5, y, 10.5);
        host.world().method_8649(blob);
        return blob;
    }

    @Test
    void blobLeavesSplatWhereItLands(@TempDir Path world) {
        BlobProjectileEntity blob = blob(world, 65.5);
        // The flight must rise above y 68 and land between z 18 and 21.5, stopping at y 64 or
        // above with the next velocity step below 64.
        blob.launchToward(new class_243(0.5, 64, 20.5), 30);
        double top = 0;
        for (int t = 0; t < 60 && !blob.method_31481(); t++) {
            host.run("tick 1");
            top = Math.max(top, blob.method_23318());
        }
        // Exactly one splat exists, and it sits at the blob's final position.
        assertEquals(List.of(blob.method_19538().toString()), host.world().getEntities().stream()
                .filter(e -> e instanceof AcidSplatEntity).map(e -> e.method_19538().toString()).toList());
        assertTrue(blob.method_23318() >= 64 && blob.method_23318() + blob.method_18798().field_1351 < 64);
        assertTrue(top > 68 && blob.method_23321() > 18 && blob.method_23321() < 21.5);
    }

    @Test
    void blobThatMeetsNothingIsGoneAfter160Ticks(@TempDir Path world) {
        // At y 2000 the blob meets nothing. It lasts 160 ticks, is gone on the 161st, and leaves a
        // single entity in the world and no splat.
        BlobProjectileEntity blob = blob(world, 2000);
        host.run("tick 160");
        assertFalse(blob.method_31481());
        host.run("tick 1");
        assertTrue(blob.method_31481());
        assertEquals(1, host.world().getEntities().size());
    }
}
