/*
 * Parses with Float.parseFloat, so words like NaN, Infinity or 2f pass here, while Brigadier reads
 * only digits, dots and signs; min and max overloads are absent.
 */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

/** Stand-in for Brigadier's FloatArgumentType. */
public final class FloatArgumentType implements ArgumentType<Float> {
    private FloatArgumentType() {}

    public static FloatArgumentType floatArg() {
        return new FloatArgumentType();
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(String word) {
        try {
            return Float.parseFloat(word);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
