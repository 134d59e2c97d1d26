/*
 * Holds the list of arenas as persistent server data, stored under the key bossmod1_arenas and
 * serialized through CODEC as one field, arenas, holding a list of ArenaData. get always fetches
 * it from the overworld's storage, so every dimension sees the same list. addArena and removeArena
 * call method_80 after a change.
 */
package com.bralaren.bossmod1.arena;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class ArenaState extends class_18 {

    /**
     * Other classes read this directly; change it only through addArena and removeArena, which
     * call method_80.
     */
    public final List<ArenaData> arenas;

    // Persistent State spec
    public ArenaState(class_18.class_10740 ctx) {
        this.arenas = new ArrayList<>();
    }

    // Load
    public ArenaState(List<ArenaData> arenas) {
        // The list is copied into an ArrayList so that addArena and removeArena can change it,
        // whatever kind of list the codec decodes.
        this.arenas = new ArrayList<>(arenas);
    }

    // Codec
    public static final Codec<ArenaState> CODEC =
            RecordCodecBuilder.create(instance ->
                    instance.group(
                           ArenaData.CODEC.listOf()
                                   .fieldOf("arenas")
                                   .forGetter(a -> a.arenas)
                    ).apply(instance, ArenaState::new)
            );

    // Persistent state type
    private static final class_10741<ArenaState> TYPE =
            new class_10741<>("bossmod1_arenas",
                    ArenaState::new,
                    ctx -> ArenaState.CODEC,
                    null
            );

    // Get State
    public static ArenaState get(MinecraftServer server) {
        // Get overworld
        class_3218 overworld = server.method_3847(class_3218.field_25179);
        return overworld.method_17983().method_17924(TYPE);
    }

    // Add Arena
    public void addArena(ArenaData arena) {
        // There is no duplicate check: an id added twice is returned once by getArena, which stops
        // at the first match, and is dropped entirely by removeArena.
        arenas.add(arena);
        method_80(); //marks the state for saving
    }

    // Get arena by UUID
    public ArenaData getArena(UUID id) {
        for (ArenaData arena : arenas) {
            if (arena.id.equals(id)) {
                return arena;
            }
        }
        return null;
    }

    // Remove arena
    // Whether arena is removed or not, used for feedback
    public boolean removeArena(UUID id) {
        // Drops every entry with this id, so duplicates go together; false means nothing matched
        // and nothing is marked.
        boolean removed = arenas.removeIf(arena -> arena.id.equals(id));
        if (removed) {
            method_80();
        }
        return removed;
    }
}
