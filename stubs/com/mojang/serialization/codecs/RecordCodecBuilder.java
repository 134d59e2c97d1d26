// Stand-in for DataFixerUpper: builds a map codec for a record from its field codecs.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function10;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final BiConsumer<O, Map<String, Object>> encoder;
    private final Function<Map<?, ?>, F> decoder;

    private RecordCodecBuilder(BiConsumer<O, Map<String, Object>> encoder, Function<Map<?, ?>, F> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> field) {
        return new RecordCodecBuilder<>((o, map) -> field.encode(getter.apply(o), map), field::decode);
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new Codec<O>() {
            @Override
            public Object encode(O value) {
                Map<String, Object> map = new LinkedHashMap<>();
                record.encoder.accept(value, map);
                return map;
            }

            @Override
            public O decode(Object tree) {
                if (!(tree instanceof Map<?, ?> map)) {
                    throw new IllegalStateException("Not a map: " + tree);
                }
                return record.decoder.apply(map);
            }
        };
    }

    private static <O> RecordCodecBuilder<O, O> combine(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> function) {
        return new RecordCodecBuilder<>((o, map) -> {
            for (RecordCodecBuilder<O, ?> field : fields) {
                field.encoder.accept(o, map);
            }
        }, map -> {
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = fields.get(i).decoder.apply(map);
            }
            return function.apply(values);
        });
    }

    public static final class Instance<O> {
        private Instance() {
        }

        /**
         * Instance offers group only for one and for ten fields here, while DataFixerUpper has an
         * overload for each count from one to sixteen.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(List.of(f1));
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> P10<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> group(
                RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3,
                RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6,
                RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9,
                RecordCodecBuilder<O, F10> f10) {
            return new P10<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10));
        }
    }

    public static final class P1<O, F1> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        private P1(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> function) {
            return combine(fields, v -> function.apply((F1) v[0]));
        }
    }

    public static final class P10<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        private P10(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance,
                Function10<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, O> function) {
            return combine(fields, v -> function.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4],
                    (F6) v[5], (F7) v[6], (F8) v[7], (F9) v[8], (F10) v[9]));
        }
    }
}
