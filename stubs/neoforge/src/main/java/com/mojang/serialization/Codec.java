// Stand-in for DataFixerUpper's Codec: decodes a value from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

@FunctionalInterface
public interface Codec<A> {
    Codec<String> STRING = JsonElement::getAsString;
    Codec<Boolean> BOOL = JsonElement::getAsBoolean;

    A parse(JsonElement input);

    /** The value under a name of a JSON object; a missing name fails. */
    default MapCodec<A> fieldOf(String name) {
        // Throws, unlike DataFixerUpper's error result.
        return input -> {
            if (!input.has(name)) {
                throw new JsonParseException("No key " + name + " in " + input);
            }
            return parse(input.get(name));
        };
    }
}
