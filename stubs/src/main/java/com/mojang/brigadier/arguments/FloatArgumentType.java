// Stand-in for Brigadier's FloatArgumentType: a float within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record FloatArgumentType(float minimum, float maximum) implements ArgumentType<Float> {
    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(String word) throws CommandSyntaxException {
        // Like Brigadier, only digits, dots and minus signs make a float: no NaN, no 1e3.
        if (!word.matches("-?[0-9]*\\.?[0-9]+")) {
            // Brigadier reads 1. as 1.0; this pattern rejects it.
            throw new CommandSyntaxException("Invalid float '" + word + "'");
        }
        float value = Float.parseFloat(word);
        if (value < minimum || value > maximum) {
            throw new CommandSyntaxException("Float must be between " + minimum + " and " + maximum + ", found " + value);
        }
        return value;
    }
}
