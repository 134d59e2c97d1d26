/*
 * Checks that starting a Host loads the mod. Six bossmod1 ids must resolve in field_41177, and
 * boss_entity must map to BossMod.BOSS_ENTITY. Three shield ids must resolve in field_41178. The
 * boss and the test cube must carry their default attribute values, and the command dispatcher
 * must have summonarena and arena roots. The second test runs MinecraftServer.main with System.in
 * and System.out swapped, feeds it status then stop, and checks both the printed status line and
 * the arena state file written on stop.
 */
package com.bralaren.bossmod1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModLoadTest {

    @Test
    void theStartLoadsTheModIntoTheRegistriesAndTheDispatcher(@TempDir Path world) {
        Host host = new Host(world);
        for (String id : new String[] {"boss_entity", "blue_projectile", "green_projectile", "blob_projectile", "acid_splat", "test_cube"}) {
            assertNotNull(class_7923.field_41177.get(class_2960.method_60655("bossmod1", id)), id);
        }
        assertEquals(BossMod.BOSS_ENTITY, class_7923.field_41177.get(class_2960.method_60655("bossmod1", "boss_entity")));
        for (String id : new String[] {"blue_shield", "green_shield", "red_shield"}) {
            assertNotNull(class_7923.field_41178.get(class_2960.method_60655("bossmod1", id)), id);
        }
        // Default attributes are read from the Fabric registry, not from a spawned entity, so no
        // boss has to be summoned to check 200, 10 and the cube's 20.
        class_5132 boss = FabricDefaultAttributeRegistry.get(BossMod.BOSS_ENTITY);
        assertEquals(200.0, boss.getValue(class_5134.field_23716));
        assertEquals(10.0, boss.getValue(class_5134.field_23721));
        assertEquals(20.0, FabricDefaultAttributeRegistry.get(BossMod.TEST_CUBE).getValue(class_5134.field_23716));
        assertTrue(host.server.getCommandDispatcher().getRootNames().containsAll(Set.of("summonarena", "arena")));
    }

    @Test
    void theStartReadsTheConsoleAndSavesOnStop(@TempDir Path world) throws Exception {
        // The process-wide streams are saved first and put back in the finally block, so a failure
        // inside main cannot leave later tests reading the byte input or writing into the captured
        // buffer.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // The piped input is just status then stop, so both assertions below depend on main
            // having handled both lines before it returns.
            System.setIn(new ByteArrayInputStream("status\nstop\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            MinecraftServer.main(new String[] {world.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Steve's starting state is 0.50 64.00 0.50 with 20 health in survival, the same spawn
        // other tests expect after a respawn.
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("[status] Steve at 0.50 64.00 0.50 health 20.0 survival"));
        // The stopping listener marks the arena state, so stopping writes it.
        assertTrue(Files.exists(world.resolve("data/bossmod1_arenas.dat")));
    }
}
