/*
 * Registers two Fabric callbacks that stop players from breaking or placing blocks inside any
 * registered arena. Both read the arena list from ArenaState.get on the server and test a block
 * position against each arena's bounds with method_1008. The first match sends the player a
 * message and cancels the action. Both let the action through early when the world's method_8608
 * or the player's method_68878 is true, or when the world has no server. Each call to register
 * adds another pair of listeners, so call it once.
 */
package com.bralaren.bossmod1.arena;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

public class ArenaProtectionHandler {

    public static void register() {

        // Block breaking protection (Before version)
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {

            // Sunucu değilse geç
            if (world.method_8608()) return true;

            // Creative
            if (player.method_68878()) return true;

            // Server holder
            MinecraftServer server = world.method_8503();
            if (server == null) return true;

            ArenaState stateData = ArenaState.get(server);

            // Fabric lets the break go ahead on true and cancels it on false. With no arenas
            // registered, the loop is skipped and the break is allowed.
            for (ArenaData arena : stateData.arenas) {
                if (arena.bounds.method_1008(pos.method_10263(), pos.method_10264(), pos.method_10260())) {
                    player.method_7353(class_2561.method_43470("You cannot break arena blocks!"), true);
                    return false;
                }
            }

            return true;
        });

        // Block placing protection
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {

            if (world.method_8608()) return class_1269.field_5811;
            if (player.method_68878()) return class_1269.field_5811;
            // Only a block item places a block; other clicks (doors, the table) go on.
            if (!(player.method_5998(hand).method_7909() instanceof class_1747)) return class_1269.field_5811;

            MinecraftServer server = world.method_8503();
            if (server == null) return class_1269.field_5811;

            // The tested cell is derived from the hit block and the hit result rather than being
            // the clicked block itself, so only that derived cell has to fall inside an arena.
            class_2338 pos = hitResult.method_17777().method_10093(hitResult.method_17780());
            ArenaState stateData = ArenaState.get(server);

            for (ArenaData arena : stateData.arenas) {
                if (arena.bounds.method_1008(pos.method_10263(), pos.method_10264(), pos.method_10260())) {
                    player.method_7353(class_2561.method_43470("You cannot place blocks in the arena!"), true);
                    // field_5814 is returned only on a match; every other path returns field_5811,
                    // which the comment above treats as letting the click go on.
                    return class_1269.field_5814;
                }
            }

            return class_1269.field_5811;
        });
    }
}
