// Stand-in for brigadier (Mojang's command library): a single word or a double-quoted string.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String input, int[] cursor) throws CommandSyntaxException {
        int i = cursor[0];
        // Only a double quote opens a quoted string here, while brigadier also accepts a single
        // quote.
        if (i < input.length() && input.charAt(i) == '"') {
            StringBuilder out = new StringBuilder();
            for (i++; i < input.length(); i++) {
                char c = input.charAt(i);
                if (c == '"') {
                    cursor[0] = i + 1;
                    return out.toString();
                }
                // Any escaped character is kept here, while brigadier rejects escapes other than a
                // quote or a backslash.
                if (c == '\\' && i + 1 < input.length()) {
                    c = input.charAt(++i);
                }
                out.append(c);
            }
            throw new CommandSyntaxException("Unclosed quoted string at position " + cursor[0]);
        }
        while (i < input.length() && isWordChar(input.charAt(i))) {
            i++;
        }
        if (i == cursor[0]) {
            throw new CommandSyntaxException("Expected string at position " + i);
        }
        String word = input.substring(cursor[0], i);
        cursor[0] = i;
        return word;
    }

    private static boolean isWordChar(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }
}
