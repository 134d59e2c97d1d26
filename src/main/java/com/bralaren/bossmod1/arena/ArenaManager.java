/*
 * Moves players into and out of arenas and keeps each arena's boss in step with that. enterArena
 * gives three shield items, teleports the player near the entry block, replaces any old boss with
 * a new one and records its UUID. exitArena, onDeath and onLogout remove the shields, send the
 * player to the exit block, despawn the boss and clear the UUID. Each path ends with method_80 on
 * ArenaState, so the changed bossEntityId is kept with the arena list.
 */
package com.bralaren.bossmod1.arena;

import com.bralaren.bossmod1.BossMod;
import com.bralaren.bossmod1.entity.BossEntity;
import com.bralaren.bossmod1.item.ModItems;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class ArenaManager {

    /**
     * Returns false with no other effect when fewer than three hotbar slots pass method_7960, and
     * true once the new boss is spawned.
     */
    public static boolean enterArena(MinecraftServer server, class_3222 player, ArenaData arena) {

        if (!hasThreeEmptyHotbarSlots(player)) {
            player.method_7353(class_2561.method_43470("You need at least 3 empty hotbar slots to enter the arena!"), true);
            return false;
        }

        giveShields(player);

        // The floor is searched in the entry block's own column, but the target is
        // entryBlock.method_10076(2) with its Y set to floorY + 1. With the entry at (10, 70, 20)
        // and a floor found at 68, the target Y is 69.
        int floorY = findFloorY(player, arena.entryBlock);

        class_2338 tpTarget = arena.entryBlock.method_10076(2).method_33096(floorY + 1);

        player.method_5859(
                tpTarget.method_10263() + 0.5,
                tpTarget.method_10264(),
                tpTarget.method_10260() + 0.5
        );


        player.method_51469().method_65096(
                class_2398.field_11214,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                40, 0.5, 1.0, 0.5, 0.1
        );
        player.method_51469().method_8396(
                null, player.method_24515(),
                class_3417.field_14879,
                class_3419.field_15248, 1.0f, 1.0f
        );

        class_3218 world = player.method_51469();

        // A boss still recorded for this arena is despawned if method_66347 finds it, so entering
        // replaces the previous boss instead of adding a second.
        if (arena.bossEntityId != null) {
            class_1297 old = world.method_66347(arena.bossEntityId);
            if (old != null) old.method_31472();
            arena.bossEntityId = null;
        }

        // The boss spawns at the linked block shifted by -16 on Z, regardless of the entry
        // position; a table at (100, 64, 200) gives (100, 64, 184).
        class_2338 bossPos = arena.tablePos.method_10069(0, 0, -16);
        BossEntity boss = new BossEntity(BossMod.BOSS_ENTITY, world);
        boss.method_5725(bossPos, 0f, 0f);
        world.method_8649(boss);
        arena.bossEntityId = boss.method_5667();

        ArenaState.get(server).method_80();
        return true;
    }

    public static void exitArena(MinecraftServer server, class_3222 player, ArenaData arena) {
        // Does nothing unless the player's position is inside this arena's bounds, so an outside
        // player leaves the boss untouched.
        if (!arena.bounds.method_1008(player.method_23317(), player.method_23318(), player.method_23321())) return;

        removeShields(player);

        // The floor is found in the exit block's column. If it is y=64, the player lands at
        // (exitX+0.5, 65, exitZ+0.5).
        int floorY = findFloorY(player, arena.exitBlock);
        class_2338 safeExit = arena.exitBlock.method_33096(floorY + 1);
        player.method_5859(
                safeExit.method_10263() + 0.5,
                safeExit.method_10264(),
                safeExit.method_10260() + 0.5
        );

        player.method_51469().method_65096(
                class_2398.field_11204,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                20, 0.5, 0.5, 0.5, 0.05
        );
        player.method_51469().method_8396(
                null, player.method_24515(),
                class_3417.field_14709,
                class_3419.field_15248, 0.8f, 1.2f
        );

        if (arena.bossEntityId != null) {
            class_1297 boss = player.method_51469().method_66347(arena.bossEntityId);
            if (boss != null) boss.method_31472();
            arena.bossEntityId = null;
        }

        ArenaState.get(server).method_80();
    }

    /**
     * Same move as the three-argument exitArena, including its bounds check, but without the
     * method_65096 and method_8396 calls.
     */
    public static void onDeath(MinecraftServer server, class_3222 player, ArenaData arena) {
        if (!arena.bounds.method_1008(player.method_23317(), player.method_23318(), player.method_23321())) return;
        removeShields(player);

        int floorY = findFloorY(player, arena.exitBlock);
        class_2338 safeExit = arena.exitBlock.method_33096(floorY + 1);
        player.method_5859(
                safeExit.method_10263() + 0.5,
                safeExit.method_10264(),
                safeExit.method_10260() + 0.5
        );

        if (arena.bossEntityId != null) {
            class_1297 boss = player.method_51469().method_66347(arena.bossEntityId);
            if (boss != null) boss.method_31472();
            arena.bossEntityId = null;
        }

        ArenaState.get(server).method_80();
    }

    /**
     * Scans arenas in list order and handles only the first whose bounds contain the player, then
     * stops at the break.
     */
    public static void onLogout(class_3222 player, class_3218 world) {
        ArenaState state = ArenaState.get(world.method_8503());
        for (ArenaData arena : state.arenas) {
            if (!arena.bounds.method_1008(player.method_23317(), player.method_23318(), player.method_23321()))
                continue;

            removeShields(player);

            // Teleport back to exit block
            class_2338 safeExit = arena.exitBlock;
            player.method_5859(
                    safeExit.method_10263() + 0.5,
                    safeExit.method_10264(),
                    safeExit.method_10260() + 0.5
            );

            // Despawn boss
            if (arena.bossEntityId != null) {
                class_1297 boss = world.method_66347(arena.bossEntityId);
                if (boss != null) boss.method_31472();
                arena.bossEntityId = null;
            }

            state.method_80();
            break;
        }
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────

    private static void giveShields(class_3222 player) {
        player.method_31548().method_7394(new class_1799(ModItems.BLUE_SHIELD));
        player.method_31548().method_7394(new class_1799(ModItems.GREEN_SHIELD));
        player.method_31548().method_7394(new class_1799(ModItems.RED_SHIELD));
    }

    /**
     * Removes every stack matching any of the three shield items, with Integer.MAX_VALUE leaving
     * the count unbounded. With no shields held it removes nothing, and the failsafe handler calls
     * it every tick.
     */
    public static void removeShields(class_3222 player) {
        player.method_31548().method_29280(
                stack -> stack.method_31574(ModItems.BLUE_SHIELD)
                        || stack.method_31574(ModItems.GREEN_SHIELD)
                        || stack.method_31574(ModItems.RED_SHIELD),
                Integer.MAX_VALUE,
                player.field_7498.method_29281()
        );
    }

    /**
     * Same count as ArenaBlockHandler.has3EmptyHotbarSlots, repeated here so enterArena refuses on
     * its own, whoever calls it.
     */
    private static boolean hasThreeEmptyHotbarSlots(class_3222 player) {
        int empty = 0;
        for (int i = 0; i < 9; i++) { // hotbar = slots 0–8
            if (player.method_31548().method_5438(i).method_7960()) empty++;
        }
        return empty >= 3;
    }

    /**
     * Walks down ten blocks from origin's Y and returns the first Y whose block state fails
     * method_26215. With origin Y 70 it checks 70 to 61; if every one passes, it falls back to 67.
     */
    private static int findFloorY(class_3222 player, class_2338 origin) {
        for (int y = origin.method_10264(); y > origin.method_10264() - 10; y--) {
            class_2338 check = new class_2338(origin.method_10263(), y, origin.method_10260());
            if (!player.method_51469().method_8320(check).method_26215()) return y;
        }
        return origin.method_10264() - 3;
    }

    /**
     * True when at least one arena has no player inside its bounds who is not skipped by
     * method_7325. With no arenas at all it returns false.
     */
    public static boolean isArenaFree(MinecraftServer server) {
        ArenaState state = ArenaState.get(server);
        return state.arenas.stream().anyMatch(arena ->
                server.method_3760().method_14571().stream()
                        .noneMatch(player ->
                                !player.method_7325()
                                        && player.method_51469() instanceof class_3218
                                        && arena.bounds.method_1008(
                                        player.method_23317(), player.method_23318(), player.method_23321()))
        );
    }

    /**
     * Tests position only, against every arena, without looking at the player's world.
     */
    public static boolean isArenaPlayer(MinecraftServer server, class_3222 player) {
        ArenaState state = ArenaState.get(server);
        return state.arenas.stream().anyMatch(arena ->
                arena.bounds.method_1008(player.method_23317(), player.method_23318(), player.method_23321()));
    }

    /**
     * Overload that finds the arena itself: the first whose bounds contain the player, doing
     * nothing if none does. It places the player at the exit block's own Y with no floor search,
     * unlike the three-argument exitArena.
     */
    public static void exitArena(MinecraftServer server, class_3222 player) {
        ArenaState state = ArenaState.get(server);
        state.arenas.stream()
                .filter(arena -> arena.bounds.method_1008(
                        player.method_23317(), player.method_23318(), player.method_23321()))
                .findFirst()
                .ifPresent(arena -> {
                    removeShields(player);
                    class_2338 safeExit = arena.exitBlock;
                    player.method_5859(
                            safeExit.method_10263() + 0.5,
                            safeExit.method_10264(),
                            safeExit.method_10260() + 0.5
                    );
                    player.method_51469().method_65096(
                            class_2398.field_11204,
                            player.method_23317(), player.method_23318() + 1.0,
                            player.method_23321(), 20, 0.5, 0.5, 0.5, 0.05
                    );
                    player.method_51469().method_8396(
                            null, player.method_24515(),
                            class_3417.field_14709,
                            class_3419.field_15248, 0.8f, 1.2f
                    );
                    if (arena.bossEntityId != null) {
                        class_1297 boss = player.method_51469()
                                .method_66347(arena.bossEntityId);
                        if (boss != null) boss.method_31472();
                        arena.bossEntityId = null;
                    }
                    state.method_80();
                });
    }
}
