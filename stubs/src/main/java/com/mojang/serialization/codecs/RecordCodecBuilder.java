// Stand-in for DataFixerUpper's RecordCodecBuilder: a codec for a record built from its fields' codecs.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void encodeField(O value, JsonObject json) {
        codec.encode(getter.apply(value), json);
    }

    private static <O> Codec<O> codec(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new Codec<>(json -> constructor.apply(fields.stream().map(field -> field.codec().decode(json.getAsJsonObject())).toArray()), value -> {
            JsonObject json = new JsonObject();
            fields.forEach(field -> field.encodeField(value, json));
            return json;
        });
    }

    /**
     * Only one or six fields are supported here; DataFixerUpper groups up to sixteen.
     */
    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new P1<>(f1);
        }

        public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6) {
            return new P6<>(f1, f2, f3, f4, f5, f6);
        }
    }

    public interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }

    @SuppressWarnings("unchecked")
    public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
        public Codec<O> apply(Instance<O> instance, Function<T1, O> constructor) {
            return codec(List.of(f1), values -> constructor.apply((T1) values[0]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P6<O, T1, T2, T3, T4, T5, T6>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
            RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6) {
        /**
         * The instance argument is ignored here, unlike DataFixerUpper, which builds through it.
         */
        public Codec<O> apply(Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> constructor) {
            return codec(List.of(f1, f2, f3, f4, f5, f6), values -> constructor.apply((T1) values[0], (T2) values[1], (T3) values[2],
                (T4) values[3], (T5) values[4], (T6) values[5]));
        }
    }
}
