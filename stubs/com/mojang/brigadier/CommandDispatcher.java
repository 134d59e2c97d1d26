// Stand-in for brigadier (Mojang's command library): command tree with parsing, execution and tab completion.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new LinkedHashMap<>();
        Command<S> command = parse(input, args, source).getCommand();
        if (command == null) {
            throw error("Unknown or incomplete command", input, input.length());
        }
        return command.run(new CommandContext<>(source, args));
    }

    public List<String> suggest(String input, S source) {
        int space = input.lastIndexOf(' ');
        String partial = input.substring(space + 1);
        Map<String, Object> args = new LinkedHashMap<>();
        ArgumentBuilder<S, ?> node;
        try {
            node = parse(input.substring(0, Math.max(space, 0)), args, source);
        } catch (CommandSyntaxException e) {
            return new ArrayList<>();
        }
        Set<String> result = new LinkedHashSet<>();
        CommandContext<S> context = new CommandContext<>(source, args);
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (child.getType() == null) {
                result.add(child.getName());
            } else if (child.getSuggestions() != null) {
                try {
                    SuggestionsBuilder builder = new SuggestionsBuilder(partial);
                    result.addAll(child.getSuggestions().getSuggestions(context, builder).join().getList());
                } catch (CommandSyntaxException e) {
                    // no suggestions from this argument
                }
            }
        }
        result.removeIf(s -> !s.startsWith(partial));
        return new ArrayList<>(result);
    }

    public Set<String> getRootNames() {
        Set<String> names = new LinkedHashSet<>();
        for (ArgumentBuilder<S, ?> child : root.getChildren()) {
            if (child.getType() == null) {
                names.add(child.getName());
            }
        }
        return names;
    }

    // Walks the tree along the input (literals tried before arguments, nodes the source cannot use skipped) and
    // returns the last node reached.
    private ArgumentBuilder<S, ?> parse(String input, Map<String, Object> args, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        int[] cursor = {0};
        while (cursor[0] < input.length()) {
            if (node != root) {
                cursor[0]++; // the space after the previous word
            }
            int start = cursor[0];
            List<ArgumentBuilder<S, ?>> children = new ArrayList<>(node.getChildren());
            children.removeIf(child -> !child.canUse(source));
            children.sort(Comparator.comparing((ArgumentBuilder<S, ?> c) -> c.getType() != null));
            ArgumentBuilder<S, ?> next = null;
            boolean badArgument = children.isEmpty();
            for (ArgumentBuilder<S, ?> child : children) {
                cursor[0] = start;
                Object value = null;
                if (child.getType() == null) {
                    if (!input.startsWith(child.getName(), start)) {
                        continue;
                    }
                    cursor[0] += child.getName().length();
                } else {
                    try {
                        value = child.getType().parse(input, cursor);
                    } catch (CommandSyntaxException e) {
                        badArgument = true;
                        continue;
                    }
                }
                if (cursor[0] < input.length() && input.charAt(cursor[0]) != ' ') {
                    badArgument |= child.getType() != null;
                    continue;
                }
                if (value != null) {
                    args.put(child.getName(), value);
                }
                // The walk commits to the first child that matches and never returns to a sibling
                // if a later word fails. Brigadier parses every matching child and keeps the best
                // result.
                next = child;
                break;
            }
            if (next == null) {
                throw error(badArgument ? "Incorrect argument for command" : "Unknown or incomplete command", input, start);
            }
            node = next;
        }
        return node;
    }

    private static CommandSyntaxException error(String message, String input, int position) {
        return new CommandSyntaxException(message + " at position " + position + ": " + input.substring(0, position) + "<--[HERE]");
    }
}
