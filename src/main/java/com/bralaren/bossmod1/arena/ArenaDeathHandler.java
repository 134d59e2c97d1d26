/*
 * Stops a player's death inside any arena. When the death check fires, it sets the player's value
 * via method_6033 to method_6063 and hands the player to ArenaManager.onDeath to be moved out.
 * Returning false then cancels the death.
 */
package com.bralaren.bossmod1.arena;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ArenaDeathHandler {

    public static void register() {
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            if (!(entity instanceof class_3222 player)) return true;
            MinecraftServer server = player.method_5682();
            if (server == null) return true;
            ArenaState state = ArenaState.get(server);
            for (ArenaData arena : state.arenas) {
                // Only the player's coordinates are tested, and the first arena in list order is
                // the one handled. Non-players and players outside every arena return true and die
                // normally.
                if (arena.bounds.method_1008(player.method_23317(), player.method_23318(), player.method_23321())) {
                    player.method_6033(player.method_6063());
                    player.method_31548().method_5431();
                    ArenaManager.onDeath(server, player, arena);
                    return false;
                }
            }
            return true;
        });
    }
}
