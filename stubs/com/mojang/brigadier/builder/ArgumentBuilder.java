/*
 * The builders themselves serve as command nodes, and then and executes only record children and
 * the command. Unlike Brigadier there is no build, requires or redirect, and parse is added for
 * the dispatcher.
 */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Brigadier's ArgumentBuilder; the dispatcher walks the builders themselves. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    ArgumentBuilder(String name) {
        this.name = name;
    }

    protected abstract T getThis();

    public abstract Object parse(String word);

    /**
     * Same-named children stay separate here; Brigadier merges them.
     */
    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public String name() {
        return name;
    }

    public List<ArgumentBuilder<S, ?>> children() {
        return children;
    }

    public Command<S> command() {
        return command;
    }
}
