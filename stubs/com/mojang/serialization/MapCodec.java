// Stand-in for DataFixerUpper: one named field of a record codec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public void encode(A value, Map<String, Object> map) {
        map.put(name, codec.encode(value));
    }

    public A decode(Map<?, ?> map) {
        if (!map.containsKey(name)) {
            // A missing key throws here rather than giving an error result.
            throw new IllegalStateException("No key " + name + " in " + map);
        }
        return codec.decode(map.get(name));
    }
}
