/*
 * Holds one arena's layout and the codec that persists it. The layout is the linked block
 * position, entry and exit blocks, and an axis-aligned bounds box. It also carries the UUID of the
 * boss currently spawned for the arena.
 */
package com.bralaren.bossmod1.arena;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;

import org.jetbrains.annotations.Nullable;

public class ArenaData {
    public final class_2338 tablePos;
    public final class_2338 entryBlock;
    public final class_238 bounds;
    public final class_2338 exitBlock;
    public final UUID id;
    public final class_2350 inwardDir = class_2350.field_11043;

    /**
     * ArenaManager sets this when it spawns a boss and clears it to null on exit, death or logout.
     * It is not one of the codec's fields, so a decoded arena always starts with null.
     */
    @Nullable public UUID bossEntityId;

    public transient class_2338 bossSpawnPos;

    public ArenaData(class_2338 tablePos, class_2338 entry, class_238 bounds, class_2338 exit, UUID id) {
        this.tablePos = tablePos;
        this.entryBlock = entry;
        this.bounds = bounds;
        this.exitBlock = exit;
        this.id = id;
    }

    /**
     * The bounds box is flattened into six doubles and rebuilt with the class_238 constructor on
     * decode. The UUID travels as its string form, so a malformed id string makes UUID.fromString
     * throw during decoding.
     */
    public static final Codec<ArenaData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2338.field_25064.fieldOf("table").forGetter(a -> a.tablePos),
            class_2338.field_25064.fieldOf("entry").forGetter(a -> a.entryBlock),
            Codec.DOUBLE.fieldOf("minX").forGetter(a -> a.bounds.field_1323),
            Codec.DOUBLE.fieldOf("minY").forGetter(a -> a.bounds.field_1322),
            Codec.DOUBLE.fieldOf("minZ").forGetter(a -> a.bounds.field_1321),
            Codec.DOUBLE.fieldOf("maxX").forGetter(a -> a.bounds.field_1320),
            Codec.DOUBLE.fieldOf("maxY").forGetter(a -> a.bounds.field_1325),
            Codec.DOUBLE.fieldOf("maxZ").forGetter(a -> a.bounds.field_1324),
            class_2338.field_25064.fieldOf("exit").forGetter(a -> a.exitBlock),
            Codec.STRING.xmap(UUID::fromString, UUID::toString).fieldOf("id").forGetter(a -> a.id)
    ).apply(instance, (table, entry, minX, minY, minZ, maxX, maxY, maxZ, exit, id) ->
            new ArenaData(table, entry,
                    new class_238(minX, minY, minZ, maxX, maxY, maxZ), exit, id)));
}
