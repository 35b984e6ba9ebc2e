package com.mojang.brigadier.arguments;

/** Stand-in for Brigadier's ArgumentType. */
public interface ArgumentType<T> {
    /** The parsed value of one word, or null when the word does not fit. */
    T parse(String word);
}
