/*
 * Exercises the arena's event handling on a Host that summons one arena at 0 64 0 before each
 * test. Using the table at 16 67 32 enters or leaves the arena. Breaking and placing inside are
 * refused for survival players, lethal damage or logging out inside moves the player out, and each
 * tick strips shield tokens held outside arenas. The helpers count tokens, check for a live boss
 * and print Steve's position, so each test can assert the effects of console lines run through
 * Host.run.
 */
package com.bralaren.bossmod1.arena;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bralaren.bossmod1.Host;
import com.bralaren.bossmod1.entity.BossEntity;
import com.bralaren.bossmod1.item.ModItems;

import java.nio.file.Path;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArenaHandlersTest {
    private Host host;
    private ArenaData arena;

    @BeforeEach
    void summonArena(@TempDir Path world) {
        host = new Host(world);
        arena = host.summonArena();
    }

    /**
     * 16 68 34 lies just past the bounds' z limit of 32, so the table use enters; when Steve is
     * already inside, the same use exits instead.
     */
    private String enterByTable() {
        return host.run("tp 16 68 34", "use 16 67 32");
    }

    private int shields() {
        int count = 0;
        // Slots 0 to 36 inclusive are scanned, which takes in slot 36, the slot BossFightTest
        // fills as the off hand.
        for (int slot = 0; slot <= 36; slot++) {
            var stack = host.steve().method_31548().method_5438(slot);
            if (stack.method_31574(ModItems.BLUE_SHIELD) || stack.method_31574(ModItems.GREEN_SHIELD) || stack.method_31574(ModItems.RED_SHIELD)) count++;
        }
        return count;
    }

    private boolean bossAlive() {
        return host.world().getEntities().stream().anyMatch(BossEntity.class::isInstance);
    }

    private String position() {
        return host.steve().method_19538().toString();
    }

    @Test
    void theTableLetsAPlayerInFromOutside() {
        // Entry prints nothing and lands Steve at 16.5 68 30.5, and the only boss in the world is
        // the one whose UUID the arena records.
        assertEquals("", enterByTable());
        assertEquals(3, shields());
        assertEquals("16.50 68.00 30.50", position());
        assertTrue(bossAlive());
        assertEquals(arena.bossEntityId, host.world().getEntities().stream().filter(BossEntity.class::isInstance).findFirst().get().method_5667());
    }

    @Test
    void theTableRefusesAFullHotbarAnUnlinkedTableAndAnOccupiedArena() {
        host.run("tp 16 68 34");
        // Nine stones fill the whole hotbar, leaving fewer than the three empty slots that entry
        // needs.
        for (int i = 0; i < 9; i++) host.run("give minecraft:stone");
        assertEquals("[chat] You need 3 empty hotbar slots!\n", host.run("use 16 67 32"));
        host.steve().method_31548().clear();

        host.run("tp 100 64 100");
        ArenaData other = host.summonArena();
        // The second arena is removed right after it registers, so its table at 116 67 132 still
        // stands but no ArenaData links to it.
        host.run("arena remove " + other.id, "tp 116 68 134");
        assertEquals("[chat] No arena is linked to this fletching table!\n", host.run("use 116 67 132"));

        class_3222 alex = host.server.join("Alex");
        // Alex at 5 65 5 is inside the first arena's bounds and makes it occupied; switching Alex
        // to spectator lets Steve in.
        alex.method_5859(5, 65, 5);
        assertEquals("[chat] This arena is already occupied!\n", enterByTable());
        alex.setGameMode("spectator");
        assertEquals("", enterByTable());
        assertEquals(3, shields());
    }

    @Test
    void theTableLetsAPlayerOutEvenWithAFullHotbar() {
        enterByTable();
        // After entry the three tokens fill three hotbar slots and six stones fill the rest, yet
        // leaving still works: Steve ends on the exit at 16.5 67 33.5, the tokens and boss are
        // gone and bossEntityId is cleared.
        for (int i = 0; i < 6; i++) host.run("give minecraft:stone");
        assertEquals("", host.run("use 16 67 32"));
        assertEquals("16.50 67.00 33.50", position());
        assertEquals(0, shields());
        assertFalse(bossAlive());
        assertNull(arena.bossEntityId);
    }

    @Test
    void survivalPlayersCannotBreakOrPlaceInsideButCreativeOnesCan() {
        host.run("tp 16 68 34");
        // Inside the bounds a survival break prints a refusal and the stone stays. Using the block
        // with an empty hand prints nothing, but holding stone the placement is refused.
        assertEquals("[actionbar] You cannot break arena blocks!\n", host.run("break 5 64 5"));
        assertTrue(host.world().method_8320(new class_2338(5, 64, 5)).method_27852(class_2246.STONE));
        assertEquals("", host.run("use 5 64 5"));
        host.run("give minecraft:stone");
        assertEquals("[actionbar] You cannot place blocks in the arena!\n", host.run("use 5 64 5"));
        // Outside the bounds, at 40 63 40, breaking and using print nothing and the block ends up
        // air.
        assertEquals("", host.run("break 40 63 40", "use 40 63 40"));
        assertTrue(host.world().method_8320(new class_2338(40, 63, 40)).method_26215());

        // Creative mode lifts both restrictions, and the block at 5 64 5 becomes air.
        host.run("gamemode creative");
        assertEquals("", host.run("break 5 64 5", "use 6 64 6"));
        assertTrue(host.world().method_8320(new class_2338(5, 64, 5)).method_26215());
    }

    @Test
    void dyingInsideMovesThePlayerOutAliveAndDyingOutsideKills() {
        enterByTable();
        // The lethal hit inside is cancelled: health reads 20 and Steve stands at 16.5 64 33.5,
        // with the tokens and the boss removed.
        assertEquals("", host.run("hurt 100"));
        assertEquals(20.0f, host.steve().method_6032());
        assertEquals("16.50 64.00 33.50", position());
        assertEquals(0, shields());
        assertFalse(bossAlive());

        host.run("tp 50 64 50", "give minecraft:stone");
        // The same damage outside every arena kills. The death line prints, Steve respawns at 0.5
        // 64 0.5 and the stone in slot 0 is gone.
        assertEquals("[chat] Steve died\n", host.run("hurt 100"));
        assertEquals("0.50 64.00 0.50", position());
        assertTrue(host.steve().method_31548().method_5438(0).method_7960());
    }

    @Test
    void loggingOutInsideLeavesThePlayerAtTheExit() {
        enterByTable();
        // After quit the stored position is the exit at 16.5 67 33.5, the same place a table exit
        // gives, and the arena is cleared.
        host.run("quit");
        assertEquals("16.50 67.00 33.50", position());
        assertEquals(0, shields());
        assertFalse(bossAlive());
    }

    @Test
    void shieldsFoundOutsideEveryArenaAreTakenEachTick() {
        // As a spectator outside, Steve keeps the given shield through a tick; once he is back in
        // survival, the next tick takes it. Inside the arena, all three tokens survive a tick.
        host.run("tp 50 64 50", "give bossmod1:blue_shield", "gamemode spectator", "tick 1");
        assertEquals(1, shields());
        host.run("gamemode survival", "tick 1");
        assertEquals(0, shields());
        enterByTable();
        host.run("tick 1");
        assertEquals(3, shields());
    }

    @Test
    void thePublicCallsAnswerAsTheirCommentsSay() {
        class_3222 steve = host.steve();
        // Steve starts at 0.5 64 0.5, inside bounds x 0..32, y 64..73, z 0..32 and in survival, so
        // the arena is not free; either spectator mode or standing at 16 68 34 frees it.
        assertFalse(ArenaManager.isArenaFree(host.server));
        assertTrue(ArenaManager.isArenaPlayer(host.server, steve));
        host.run("gamemode spectator");
        assertTrue(ArenaManager.isArenaFree(host.server));
        host.run("gamemode survival", "tp 16 68 34");
        assertTrue(ArenaManager.isArenaFree(host.server));
        assertFalse(ArenaManager.isArenaPlayer(host.server, steve));

        // exitArena on a player who is not inside leaves the position at 16 68 34 as it was; after
        // entry, it moves Steve to 16.5 64 33.5 and removes the tokens and the boss.
        ArenaManager.exitArena(host.server, steve, arena);
        assertEquals("16.00 68.00 34.00", position());
        enterByTable();
        ArenaManager.exitArena(host.server, steve, arena);
        assertEquals("16.50 64.00 33.50", position());
        assertEquals(0, shields());
        assertFalse(bossAlive());
    }
}
