/*
 * After every server tick, calls ArenaManager.removeShields for each player not skipped by
 * method_7325 whose position lies in no arena's bounds. This keeps the three shield items given on
 * entry from lasting after the player is outside.
 */
package com.bralaren.bossmod1.arena;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

public class ArenaFailsafeHandler {

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            ArenaState state = ArenaState.get(server);
            for (class_3222 player : server.method_3760().method_14571()) {
                if (player.method_7325()) continue;
                boolean inArena = state.arenas.stream()
                        .anyMatch(arena -> arena.bounds.method_1008(
                                player.method_23317(), player.method_23318(), player.method_23321()));
                if (!inArena) {
                    ArenaManager.removeShields(player);
                }
            }
        });
    }
}
