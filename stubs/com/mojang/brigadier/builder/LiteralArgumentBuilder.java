/*
 * Matches its word exactly, as Brigadier's literal does, but the constructor is public and there
 * is no static literal factory.
 */
package com.mojang.brigadier.builder;

/** Stand-in for Brigadier's LiteralArgumentBuilder: matches its own word. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public Object parse(String word) {
        return word.equals(name()) ? word : null;
    }
}
