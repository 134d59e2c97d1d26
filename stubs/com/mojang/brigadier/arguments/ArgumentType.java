// Stand-in for brigadier (Mojang's command library): parser for one argument value.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    // Parses a value starting at cursor[0] and leaves cursor[0] just after it.
    T parse(String input, int[] cursor) throws CommandSyntaxException;
}
