// Stand-in for DataFixerUpper's Codec: encodes a value to a Gson JSON tree and decodes it back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.util.Optional;
import java.util.function.Function;

public record Codec<A>(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
    public static final Codec<String> STRING = new Codec<>(JsonElement::getAsString, JsonPrimitive::new);
    public static final Codec<Integer> INT = new Codec<>(JsonElement::getAsInt, JsonPrimitive::new);
    public static final Codec<Float> FLOAT = new Codec<>(JsonElement::getAsFloat, JsonPrimitive::new);

    public JsonElement encode(A value) {
        return encoder.apply(value);
    }

    /**
     * Bad input throws from Gson here; DataFixerUpper returns an error DataResult instead.
     */
    public A decode(JsonElement json) {
        return decoder.apply(json);
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>((value, json) -> json.add(name, encode(value)), json -> {
            if (!json.has(name)) {
                throw new JsonParseException("No key " + name);
            }
            return decode(json.get(name));
        });
    }

    public MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>((value, json) -> value.ifPresent(present -> json.add(name, encode(present))),
            json -> json.has(name) ? Optional.of(decode(json.get(name))) : Optional.empty());
    }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<Optional<A>> optional = optionalFieldOf(name);
        // This always writes the field, even a default value; DataFixerUpper omits it.
        return new MapCodec<>((value, json) -> optional.encode(Optional.of(value), json), json -> optional.decode(json).orElse(defaultValue));
    }
}
