// Stand-in for Brigadier's CommandSyntaxException: an unknown command, a bad value or a failed lookup.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
