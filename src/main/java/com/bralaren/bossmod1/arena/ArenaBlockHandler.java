/*
 * Lets a player enter or leave an arena by using a block of type class_2246.field_16331 on the
 * server. One use callback checks, in order: whether the player already stands in any arena (then
 * they exit), whether at least three of the first nine inventory slots pass method_7960, whether
 * an arena's tablePos equals the used block, and whether another player skipped by no method_7325
 * check stands in that arena. Only when all pass does it call ArenaManager.enterArena.
 */
package com.bralaren.bossmod1.arena;

import java.util.Optional;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ArenaBlockHandler {

    public static void register() {
        // Calls where method_8608 holds, non-class_3222 players and any other block all return
        // class_1269.field_5811. The class_3218 cast further down is reached only after these
        // checks.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            if (world.method_8608()) return class_1269.field_5811;
            if (!(player instanceof class_3222 serverPlayer)) return class_1269.field_5811;
            if (!world.method_8320(hit.method_17777())
                    .method_27852(class_2246.field_16331)) return class_1269.field_5811;

            class_3218 serverWorld = (class_3218) world;
            MinecraftServer server = serverWorld.method_8503();

            // The inside check comes before the hotbar check, so a player in an arena can always
            // use the block to leave, even with a full hotbar.
            if (isPlayerInAnyArena(server, serverWorld, serverPlayer)) {
                ArenaManager.exitArena(server, serverPlayer);
                return class_1269.field_5812;
            }

            if (!has3EmptyHotbarSlots(serverPlayer)) {
                serverPlayer.method_7353(
                        class_2561.method_43470("You need 3 empty hotbar slots!"), false);
                return class_1269.field_5814;
            }

            ArenaState state = ArenaState.get(server);
            // Arenas are matched by exact tablePos equality with the used block; if two arenas
            // share a position, the first in the list wins.
            Optional<ArenaData> arenaOpt = state.arenas.stream()
                    .filter(a -> a.tablePos.equals(hit.method_17777()))
                    .findFirst();

            if (arenaOpt.isEmpty()) {
                serverPlayer.method_7353(
                        class_2561.method_43470("No arena is linked to this fletching table!"), false);
                return class_1269.field_5814;
            }

            ArenaData arena = arenaOpt.get();

            if (!isArenaUnoccupied(server, serverWorld, arena)) {
                serverPlayer.method_7353(
                        class_2561.method_43470("This arena is already occupied!"), false);
                return class_1269.field_5814;
            }

            ArenaManager.enterArena(server, serverPlayer, arena);
            return class_1269.field_5812;
        });
    }

    /**
     * Counts slots 0 to 8 whose stack passes method_7960; six filled slots leave three and pass,
     * seven leave two and fail.
     */
    private static boolean has3EmptyHotbarSlots(class_3222 player) {
        int empty = 0;
        for (int i = 0; i < 9; i++) {
            if (player.method_31548().method_5438(i).method_7960()) empty++;
        }
        return empty >= 3;
    }

    private static boolean isPlayerInAnyArena(MinecraftServer server, class_3218 serverWorld, class_3222 serverPlayer) {
        ArenaState state = ArenaState.get(server);
        return state.arenas.stream().anyMatch(arena ->
                serverPlayer.method_51469() == serverWorld
                        && arena.bounds.method_1008(
                        serverPlayer.method_23317(),
                        serverPlayer.method_23318(),
                        serverPlayer.method_23321()
                )
        );
    }

    /**
     * Players skipped by method_7325 and players in other worlds never count as occupants.
     */
    private static boolean isArenaUnoccupied(MinecraftServer server, class_3218 serverWorld, ArenaData arena) {
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_7325()) continue;
            if (p.method_51469() != serverWorld) continue;
            if (arena.bounds.method_1008(p.method_23317(), p.method_23318(), p.method_23321())) return false;
        }
        return true;
    }
}
