// Stand-in for brigadier (Mojang's command library): builder that is also the command tree node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;
    protected SuggestionProvider<S> suggestions;

    protected ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    protected abstract T getThis();

    // Adds a child; a child with the same name is merged into the existing one.
    public T then(ArgumentBuilder<S, ?> argument) {
        ArgumentBuilder<S, ?> existing = children.get(argument.name);
        if (existing == null) {
            children.put(argument.name, argument);
        } else {
            for (ArgumentBuilder<S, ?> child : argument.children.values()) {
                existing.then(child);
            }
            if (argument.command != null) {
                existing.command = argument.command;
            }
            // A merge also replaces the suggestion provider here, while brigadier's merge copies
            // only the command and the children.
            if (argument.suggestions != null) {
                existing.suggestions = argument.suggestions;
            }
        }
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    // A source that fails the requirement does not see this node.
    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public String getName() {
        return name;
    }

    // Null for literal nodes.
    public ArgumentType<?> getType() {
        return type;
    }

    public Command<S> getCommand() {
        return command;
    }

    public SuggestionProvider<S> getSuggestions() {
        return suggestions;
    }

    public Collection<ArgumentBuilder<S, ?>> getChildren() {
        return children.values();
    }
}
