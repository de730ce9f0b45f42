// Stand-in for DataFixerUpper's MapCodec: one field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record MapCodec<A>(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
    public void encode(A value, JsonObject json) {
        encoder.accept(value, json);
    }

    /**
     * Throws on bad input; DataFixerUpper returns a DataResult.
     */
    public A decode(JsonObject json) {
        return decoder.apply(json);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
