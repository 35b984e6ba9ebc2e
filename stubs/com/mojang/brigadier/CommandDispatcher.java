/*
 * Runs a command by matching each space-separated word against the current node's children,
 * storing each parsed value under its node's name, and running the last matched node's command.
 * Unlike Brigadier, the first child in registration order wins, so literals get no priority over
 * arguments, and register returns nothing.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Brigadier's CommandDispatcher: walks the nodes word by word, runs the last one's command. */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> options = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            node = options.stream().filter(child -> child.parse(word) != null).findFirst().orElse(null);
            if (node == null) break;
            arguments.put(node.name(), node.parse(word));
            options = node.children();
        }
        // The error carries this stub's own message text, not Brigadier's built-in errors.
        if (node == null || node.command() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command().run(new CommandContext<>(source, arguments));
    }
}
