// Stand-in for Brigadier's CommandDispatcher: holds the registered literal trees and runs command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Walks the words of the line through the nodes whose requirement the source meets, then runs
     * the last node's command.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.trim().split(" +")) {
            node = next(node, word, context);
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.getCommand().run(context);
    }

    private ArgumentBuilder<S, ?> next(ArgumentBuilder<S, ?> node, String word, CommandContext<S> context) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            // A failed parse throws at once; Brigadier would still try sibling nodes.
            if (child.getRequirement().test(context.getSource()) && child.accept(word, context)) {
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown command at '" + word + "'");
    }
}
