/*
 * Defines the chat commands that build and manage boss arenas. /summonarena loads a structure file
 * from the server's resources and places it at the source's position. On a later server task it
 * then finds a fletching table near that spot, derives the arena's bounds, exit and boss spawn
 * from it, and stores the result in ArenaState. /arena list, enter and remove read or change that
 * same ArenaState and pick arenas by UUID, with tab suggestions drawn from the stored ids. Only
 * summonarena and remove carry the method_9259(2) requirement; list and enter have none.
 */
package com.bralaren.bossmod1.command;

import com.bralaren.bossmod1.BossMod;
import com.bralaren.bossmod1.arena.ArenaData;
import com.bralaren.bossmod1.arena.ArenaManager;
import com.bralaren.bossmod1.arena.ArenaState;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_7871;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class ArenaCommand {

        /**
         * Offers the string form of every stored arena id, read fresh each time suggestions are
         * requested; with no arenas it offers nothing.
         */
        private static final SuggestionProvider<class_2168> ARENA_UUID_SUGGESTIONS =
                (context, builder) -> {

            MinecraftServer server = context.getSource().method_9211();
            ArenaState state = ArenaState.get(server);

            for (ArenaData arena : state.arenas) {
                builder.suggest(arena.id.toString());
            }

            return builder.buildFuture();
        };

    /**
     * Registers two root literals, summonarena and arena, on the dispatcher it is given.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {

        /* ----------------------------
           /summonarena
        ---------------------------- */
        dispatcher.register(class_2170.method_9247("summonarena")
                .requires(source -> source.method_9259(2))
                .executes(ctx ->
                        summonArena(ctx.getSource())
                )
        );

        /* ----------------------------
           /arena
        ---------------------------- */
        dispatcher.register(class_2170.method_9247("arena")

                // LIST
                .then(class_2170.method_9247("list")
                        .executes(ctx -> {
                            ArenaState state = ArenaState.get(ctx.getSource().method_9211());
                            // Occupancy is checked only against players in the command source's
                            // world, because isArenaOccupied compares each player's world with
                            // this one.
                            class_3218 world = ctx.getSource().method_9225();

                            if (state.arenas.isEmpty()) {
                                ctx.getSource().method_9226(
                                        () -> class_2561.method_43470("No arenas registered."),
                                        false
                                );
                            } else {
                                ctx.getSource().method_9226(
                                        () -> class_2561.method_43470("Arenas: " + state.arenas.size()),
                                        false
                                );

                                // Each arena gets its own message line, built lazily in a supplier
                                // that captures this iteration's arena and occupied value.
                                for (ArenaData arena : state.arenas) {

                                    boolean occupied = isArenaOccupied(ctx.getSource().method_9211(), world, arena);

                                    ctx.getSource().method_9226(
                                            () -> class_2561.method_43470(
                                                    "- " + arena.id +
                                                            " at " + arena.entryBlock.method_23854() +
                                                            " (" + (occupied ? "occupied" : "free") + ")"
                                            ),
                                            false
                                    );
                                }
                            }
                            return 1;
                        })
                )

                // ENTER
                .then(class_2170.method_9247("enter")
                        .then(class_2170.method_9244("id", StringArgumentType.string())
                                .suggests(ARENA_UUID_SUGGESTIONS)
                                .executes(ctx -> {
                                    String idStr = StringArgumentType.getString(ctx, "id");
                                    // When parseArenaId returns null it has already sent the
                                    // error, so the command just fails.
                                    UUID id = parseArenaId(ctx.getSource(), idStr);
                                    if (id == null) return 0;

                                    ArenaState state =
                                            ArenaState.get(ctx.getSource().method_9211());

                                    ArenaData arena = state.getArena(id);

                                    if (arena == null) {
                                        ctx.getSource().method_9213(
                                                class_2561.method_43470("Arena not found: " + id)
                                        );
                                        return 0;
                                    }

                                    // The id and arena lookups run before the player check, so a
                                    // non-player with an unknown id gets the not-found error
                                    // rather than the players-only one.
                                    class_2168 src = ctx.getSource();

                                    // Get player from source
                                    class_3222 player = src.method_44023();
                                    if (player == null) {
                                        src.method_9213(class_2561.method_43470("Only players can use this command!"));
                                        return 0;
                                    }

                                    // When enterArena returns false, the command returns 0 without
                                    // sending a message of its own.
                                    if (!ArenaManager.enterArena(src.method_9211(), player, arena)) return 0;

                                    ctx.getSource().method_9226(
                                            () -> class_2561.method_43470("You entered arena " + id),
                                            false
                                    );

                                    return 1;
                                })
                        )
                )

                // remove arena
                .then(class_2170.method_9247("remove")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("id", StringArgumentType.string())
                                .suggests(ARENA_UUID_SUGGESTIONS)
                                .executes(ctx -> {
                                    String idStr = StringArgumentType.getString(ctx, "id");
                                    UUID id = parseArenaId(ctx.getSource(), idStr);
                                    if (id == null) return 0;

                                    ArenaState state =
                                            ArenaState.get(ctx.getSource().method_9211());

                                    // Removal goes ahead even while players are inside; no
                                    // occupancy check is made here.
                                    boolean removed = state.removeArena(id);

                                    if (removed) {
                                        ctx.getSource().method_9226(
                                                () -> class_2561.method_43470("Removed arena " + id),
                                                true
                                        );
                                    } else {
                                        ctx.getSource().method_9213(
                                                class_2561.method_43470("Arena not found: " + id)
                                        );
                                    }

                                    return removed ? 1 : 0;
                                })
                        )
                )
        );
    }

    // --------------------------------------------------
    // SUMMON LOGIC
    // --------------------------------------------------
    private static int summonArena(class_2168 source) {

        class_3218 world = source.method_9225();

        class_2338 pos = class_2338.method_49638(source.method_9222());

        class_2960 fileId =
                class_2960.method_60655("bossmod1", "structures/arenatest.nbt");

        // The file is looked up through the server's resource manager under the bossmod1
        // namespace. If it is missing, the command ends with 0 before anything is placed.
        var resourceOpt = world.method_8503().method_34864().method_14486(fileId);

        if (resourceOpt.isEmpty()) {
            source.method_9213(class_2561.method_43470("Arena resource not found: " + fileId));
            return 0;
        }

        // try-with-resources closes the stream on every path. Only IOException is caught below, so
        // other exceptions from reading or placing leave this method.
        try (var stream = resourceOpt.get().method_14482()) {

            class_2487 nbt = class_2507.method_10629(stream, class_2505.method_53898());

            class_3499 template = new class_3499();
            class_7871<class_2248> blockLookup =
                    world.method_30349().method_30530(class_7924.field_41254);

            // The template reads the NBT using the world's block lookup and is placed with pos
            // passed as both position arguments.
            template.method_15183(blockLookup, nbt);
            template.method_15172(world, pos, pos,
                    new class_3492(),
                    world.method_8409(),
                    2);

            source.method_9226(
                    () -> class_2561.method_43470("Arena spawned at " + pos.method_23854()),
                    true
            );

// -------- Register and Find AFTER placement ----------
            world.method_8503().execute(() -> {
                // Fletching table'ı bul (±40 blok)
                class_2338 fletchingPos = findFletchingTable(world, pos, 40);

                if (fletchingPos == null) {
                    source.method_9213(class_2561.method_43470("No fletching table found in arena!"));
                    return;
                }

                // Zemin fletchingtable'den 3 blok aşağıda
                int floorY = fletchingPos.method_10264() - 3;

                // Worked example: a table at (100, 64, 200) gives floorY 61, center (100, 61, 184)
                // and bounds x 84 to 116, y 61 to 70, z 168 to 200. The table therefore sits on
                // the bounds' edge at z 200.
                class_2338 center = fletchingPos.method_10069(0, -3, -16);

                class_238 bounds = new class_238(
                        center.method_10263() - 16,
                        floorY,
                        center.method_10260() - 16,
                        center.method_10263() + 16,
                        floorY + 9,
                        center.method_10260() + 16
                );

                // Exit, fletchingtable'ın 1 blok güneyinde
                class_2338 exit = fletchingPos.method_10077(1);

                // The table position is passed for both of the first two fields, and a fresh
                // random UUID identifies the arena, so each summon creates a new arena even at the
                // same spot.
                ArenaData arena = new ArenaData(
                        fletchingPos,
                        fletchingPos,
                        bounds,
                        exit,
                        UUID.randomUUID()
                );

                // bossSpawnPos is set after construction from the table position, with 16 passed
                // to method_10076 and the table's own Y passed to method_33096.
                arena.bossSpawnPos = fletchingPos.method_10076(16).method_33096(fletchingPos.method_10264());

                ArenaState state = ArenaState.get(world.method_8503());

                // ---------- Arena data Registration ----------
                state.addArena(arena);
                state.method_80();

                // WORLD SAVE
                world.method_17983().method_125();

                BossMod.LOGGER.info("[Arena] Registered + persisted {}", arena.id);
            });

            return 1;

        } catch (IOException e) {
            // Read or close failures are logged with the exception, the sender gets a short error,
            // and the command returns 0.
            BossMod.LOGGER.error("Failed to load arena NBT: {}", fileId, e);
            source.method_9213(class_2561.method_43470("Error loading arena! Check logs."));
            return 0;
        }
    }

    // A malformed id is reported as not found, like an unknown one.
    private static UUID parseArenaId(class_2168 source, String idStr) {
        // Returns null after sending the error, and both callers treat that as a failed command.
        try {
            return UUID.fromString(idStr);
        } catch (IllegalArgumentException e) {
            source.method_9213(class_2561.method_43470("Arena not found: " + idStr));
            return null;
        }
    }

    // Fletching table finder
    private static class_2338 findFletchingTable(class_3218 world, class_2338 origin, int radius) {
        // Scans x outermost, then y, then z, and returns the first table found. With several
        // tables, the one with the lowest x offset wins, and ties go to the lowest y and then the
        // lowest z. The y range stays ±20 whatever radius is, so radius 40 checks up to 81 × 41 ×
        // 81 = 269,001 positions and returns null if none match.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -20; y <= 20; y++) {
                for (int z = -radius; z <= radius; z++) {

                    class_2338 p = origin.method_10069(x, y, z);

                    if (world.method_8320(p).method_27852(class_2246.field_16331)) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    // Arena Occupation Check
    private static boolean isArenaOccupied(MinecraftServer server, class_3218 world, ArenaData arena) {
        // Goes over every player on the server and skips those with method_7325 true or in another
        // world. The first remaining player whose position passes arena.bounds.method_1008 makes
        // the arena occupied.
        for (class_3222 p : server.method_3760().method_14571()) {

            if (p.method_7325()) continue;
            if (p.method_51469() != world) continue;

            if (arena.bounds.method_1008(p.method_23317(), p.method_23318(), p.method_23321())) {
                return true;
            }
        }
        return false;
    }
}
