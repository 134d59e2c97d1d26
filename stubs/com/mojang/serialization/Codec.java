// Stand-in for DataFixerUpper: converts a value to a plain tree (Map, List, String, Number) and back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    /**
     * Input of the wrong type throws IllegalStateException here, while DataFixerUpper codecs
     * return an error DataResult instead.
     */
    Codec<Integer> INT = of(v -> v, t -> number(t).intValue());
    Codec<Double> DOUBLE = of(v -> v, t -> number(t).doubleValue());
    Codec<String> STRING = of(v -> v, t -> {
        if (t instanceof String s) {
            return s;
        }
        throw new IllegalStateException("Not a string: " + t);
    });

    Object encode(A value);

    A decode(Object tree);

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), t -> to.apply(decode(t)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            List<Object> out = new ArrayList<>();
            for (A a : list) {
                out.add(encode(a));
            }
            return out;
        }, t -> {
            if (!(t instanceof List<?> list)) {
                throw new IllegalStateException("Not a list: " + t);
            }
            List<A> out = new ArrayList<>();
            for (Object o : list) {
                out.add(decode(o));
            }
            return out;
        });
    }

    private static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<A>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object tree) {
                return decoder.apply(tree);
            }
        };
    }

    private static Number number(Object tree) {
        if (tree instanceof Number n) {
            return n;
        }
        throw new IllegalStateException("Not a number: " + tree);
    }
}
