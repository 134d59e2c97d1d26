/*
 * Tests the summonarena and arena commands through Host.run. A line with a leading slash runs as
 * Steve and one without runs from the console, as the refusals for console enter and for a deopped
 * Steve show. The tests cover placement and next-tick registration with saving, occupancy in the
 * list, enter and its refusals, remove, operator checks, id suggestions, persistence across a
 * restart without the boss, and the ArenaState codec round trip.
 */
package com.bralaren.bossmod1.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bralaren.bossmod1.Host;
import com.bralaren.bossmod1.arena.ArenaData;
import com.bralaren.bossmod1.arena.ArenaState;
import com.bralaren.bossmod1.entity.BossEntity;
import com.bralaren.bossmod1.item.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArenaCommandTest {
    @TempDir
    Path world;

    /**
     * Gathers every BossEntity in the world, so a test can check that there is none or exactly
     * which one exists.
     */
    private static List<BossEntity> bosses(Host host) {
        return host.world().getEntities().stream().filter(BossEntity.class::isInstance).map(BossEntity.class::cast).toList();
    }

    @Test
    void summonArenaPlacesTheStructureAndRegistersItOnTheNextTick() {
        Host host = new Host(world);
        // The blocks are placed at once, with the table at 16 67 32, but the arena list stays
        // empty until a tick has passed.
        assertEquals("[chat] Arena spawned at 0, 64, 0\n", host.run("/summonarena"));
        assertTrue(host.world().method_8320(new class_2338(16, 67, 32)).method_27852(class_2246.field_16331));
        assertTrue(host.arenas().arenas.isEmpty());

        host.run("tick 1");
        ArenaData arena = host.arenas().arenas.get(0);
        // From the summon point 0 64 0, registration sets the exit one block further along z at 16
        // 67 33, and the six bounds fields compared next hold 0 64 0 and 32 73 32.
        assertEquals(new class_2338(16, 67, 32), arena.tablePos);
        assertEquals(new class_2338(16, 67, 33), arena.exitBlock);
        class_238 b = arena.bounds;
        assertEquals(List.of(0.0, 64.0, 0.0, 32.0, 73.0, 32.0), List.of(b.field_1323, b.field_1322, b.field_1321, b.field_1320, b.field_1325, b.field_1324));
        // Registering also saves the state to data/bossmod1_arenas.dat right away.
        assertTrue(Files.exists(world.resolve("data/bossmod1_arenas.dat")));

        // Summoning at 100 64 100 keeps the same 16 3 32 offset, putting the table at 116 67 132,
        // and gives the arena a new id.
        host.run("tp 100 64 100", "/summonarena", "tick 1");
        ArenaData second = host.arenas().arenas.get(1);
        assertEquals(new class_2338(116, 67, 132), second.tablePos);
        assertNotEquals(arena.id, second.id);
    }

    @Test
    void listSaysWhetherANonSpectatorStandsInside() {
        Host host = new Host(world);
        assertEquals("[chat] No arenas registered.\n", host.run("/arena list"));
        ArenaData arena = host.summonArena();
        // Steve starts inside the new arena's bounds, so it lists as occupied; either spectator
        // mode or stepping out to 16 68 34 lists it as free, and the console form reports the
        // same.
        assertEquals("[chat] Arenas: 1\n[chat] - " + arena.id + " at 16, 67, 32 (occupied)\n", host.run("/arena list"));
        host.run("gamemode spectator");
        assertTrue(host.run("/arena list").endsWith("(free)\n"));
        host.run("gamemode survival", "tp 16 68 34");
        assertTrue(host.run("arena list").endsWith("(free)\n"));
    }

    @Test
    void enterGivesTheShieldsMovesInsideAndSpawnsTheBoss() {
        Host host = new Host(world);
        ArenaData arena = host.summonArena();
        host.run("tp 16 68 34");
        // Entering by id from 16 68 34 moves Steve to 16.5 68 30.5 and puts the blue, green and
        // red tokens in hotbar slots 0, 1 and 2. It spawns the boss at 16.5 67 16.5 and records
        // the boss's UUID.
        assertEquals("[chat] You entered arena " + arena.id + "\n", host.run("/arena enter " + arena.id));
        assertEquals("16.50 68.00 30.50", host.steve().method_19538().toString());
        assertTrue(host.steve().method_31548().method_5438(0).method_31574(ModItems.BLUE_SHIELD));
        assertTrue(host.steve().method_31548().method_5438(1).method_31574(ModItems.GREEN_SHIELD));
        assertTrue(host.steve().method_31548().method_5438(2).method_31574(ModItems.RED_SHIELD));
        BossEntity boss = bosses(host).get(0);
        assertEquals("16.50 67.00 16.50", boss.method_19538().toString());
        assertEquals(boss.method_5667(), arena.bossEntityId);
    }

    @Test
    void enterRefusesAnUnknownIdTheConsoleAndAFullHotbar() {
        Host host = new Host(world);
        ArenaData arena = host.summonArena();
        // A random UUID matches no registered arena.
        UUID unknown = UUID.randomUUID();
        assertEquals("[error] Arena not found: " + unknown + "\n", host.run("/arena enter " + unknown));
        // Without the slash the line runs from the console, which has no player to send in.
        assertEquals("[error] Only players can use this command!\n", host.run("arena enter " + arena.id));
        host.run("tp 16 68 34");
        // Seven stones leave two empty hotbar slots, one short of three. The refusal leaves Steve
        // where he was, spawns no boss and puts nothing in slot 7, the first slot after the
        // stones.
        for (int i = 0; i < 7; i++) host.run("give minecraft:stone");
        assertEquals("[actionbar] You need at least 3 empty hotbar slots to enter the arena!\n", host.run("/arena enter " + arena.id));
        assertEquals("16.00 68.00 34.00", host.steve().method_19538().toString());
        assertTrue(bosses(host).isEmpty());
        assertTrue(host.steve().method_31548().method_5438(7).method_7960());
    }

    @Test
    void removeForgetsTheArena() {
        Host host = new Host(world);
        ArenaData arena = host.summonArena();
        assertEquals("[chat] Removed arena " + arena.id + "\n", host.run("/arena remove " + arena.id));
        assertEquals("[chat] No arenas registered.\n", host.run("/arena list"));
        // A second remove of the same id fails, because the first one dropped the arena from the
        // state.
        assertEquals("[error] Arena not found: " + arena.id + "\n", host.run("/arena remove " + arena.id));
    }

    @Test
    void onlyOperatorsSummonOrRemoveArenas() {
        Host host = new Host(world);
        ArenaData arena = host.summonArena();
        // After deop, Steve's slashed commands fail as unknown and the arena stays, but the
        // console can still remove it.
        host.run("deop");
        assertTrue(host.run("/summonarena", "tick 1").startsWith("[error] Unknown or incomplete command"));
        assertTrue(host.run("/arena remove " + arena.id).startsWith("[error] Unknown or incomplete command"));
        assertEquals(List.of(arena.id), host.arenas().arenas.stream().map(a -> a.id).toList());
        assertEquals("[chat] Removed arena " + arena.id + "\n", host.run("arena remove " + arena.id));
    }

    @Test
    void everyIdIsSuggestedForEnterAndRemove() {
        Host host = new Host(world);
        ArenaData first = host.summonArena();
        host.run("tp 100 64 100");
        ArenaData second = host.summonArena();
        String ids = first.id + " " + second.id;
        // Both subcommands suggest every registered id, first then second, separated by a space.
        assertEquals("[suggest] " + ids + "\n", host.run("suggest /arena enter "));
        assertEquals("[suggest] " + ids + "\n", host.run("suggest /arena remove "));
    }

    @Test
    void arenasAndTheirBlocksAreKeptAcrossRestartsWithoutTheirBoss() {
        Host before = new Host(world);
        ArenaData arena = before.summonArena();
        // The listing is taken while Steve stands outside. The table use then sends him in, and
        // stopping with him inside leaves him at the exit 16.5 67 33.5.
        String listing = before.run("tp 16 68 34", "/arena list");
        before.run("use 16 67 32");
        before.server.stop();
        assertEquals("16.50 67.00 33.50", before.steve().method_19538().toString());

        Host after = new Host(world);
        // A new Host on the same folder loads the arena with the same listing and bounds but no
        // boss id. Entering again spawns exactly one boss, whose UUID becomes the new
        // bossEntityId.
        assertEquals(listing, after.run("tp 16 68 34", "/arena list"));
        ArenaData loaded = after.arenas().getArena(arena.id);
        assertEquals(arena.bounds.field_1325, loaded.bounds.field_1325);
        assertNull(loaded.bossEntityId);
        after.run("tp 16.5 64 34", "use 16 67 32");
        assertEquals("16.50 68.00 30.50", after.steve().method_19538().toString());
        assertTrue(after.steve().method_31548().method_5438(2).method_31574(ModItems.RED_SHIELD));
        assertEquals(List.of(loaded.bossEntityId), bosses(after).stream().map(BossEntity::method_5667).toList());
    }

    @Test
    void theCodecKeepsPositionsBoundsAndIdButNotTheBoss() {
        ArenaData arena = new ArenaData(new class_2338(1, 2, 3), new class_2338(4, 5, 6),
                new class_238(-1.5, 0, 2, 7, 9.25, 11), new class_2338(7, 8, 9), UUID.randomUUID());
        // bossEntityId is set before encoding to show the codec drops it. inwardDir is never
        // passed in, yet after decoding it equals class_2350.field_11043.
        arena.bossEntityId = UUID.randomUUID();
        ArenaData back = ArenaState.CODEC.decode(ArenaState.CODEC.encode(new ArenaState(List.of(arena)))).arenas.get(0);
        assertEquals(List.of(arena.tablePos, arena.entryBlock, arena.exitBlock, arena.id), List.of(back.tablePos, back.entryBlock, back.exitBlock, back.id));
        class_238 b = back.bounds;
        assertEquals(List.of(-1.5, 0.0, 2.0, 7.0, 9.25, 11.0), List.of(b.field_1323, b.field_1322, b.field_1321, b.field_1320, b.field_1325, b.field_1324));
        assertNull(back.bossEntityId);
        assertEquals(class_2350.field_11043, back.inwardDir);
    }
}
