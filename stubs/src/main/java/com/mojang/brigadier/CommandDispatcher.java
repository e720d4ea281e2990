// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses a typed command line and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {}

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /** Adds the literal to the root; a literal registered before under the same name gets the new children merged in. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Runs a command line (no leading '/'); words are separated by single spaces. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        int pos = 0;
        for (String word : input.split(" ", -1)) {
            node = step(node, word, input, pos, source, arguments);
            pos += word.length() + 1;
        }
        Command<S> command = node.getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        }
        return command.run(new CommandContext<>(source, input, arguments));
    }

    /** Picks the child of {@code node} that matches {@code word}: a usable literal first, else the first usable argument that parses it. */
    private CommandNode<S> step(CommandNode<S> node, String word, String input, int pos, S source,
                                Map<String, Object> arguments) throws CommandSyntaxException {
        if (!word.isEmpty()) {
            CommandNode<S> literal = node.getChild(word);
            if (literal instanceof LiteralCommandNode && literal.canUse(source)) {
                return literal;
            }
            CommandSyntaxException firstError = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (!(child instanceof ArgumentCommandNode<S, ?> argument) || !child.canUse(source)) {
                    continue;
                }
                StringReader reader = new StringReader(input);
                reader.setCursor(pos);
                try {
                    Object value = argument.getType().parse(reader);
                    if (reader.getCursor() != pos + word.length()) {
                        throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data",
                                input, reader.getCursor());
                    }
                    arguments.put(argument.getName(), value);
                    return argument;
                } catch (CommandSyntaxException e) {
                    if (firstError == null) {
                        firstError = e;
                    }
                }
            }
            if (firstError != null) {
                throw firstError;
            }
        }
        if (node == root) {
            throw new CommandSyntaxException("Unknown or incomplete command", input, pos);
        }
        throw new CommandSyntaxException("Incorrect argument for command", input, pos);
    }
}
