// Stand-in for brigadier (Mojang's command library): error for input that does not parse.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
