// Stand-in for Brigadier's CommandSyntaxException: the checked error for a command line that cannot be parsed or run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private static final long serialVersionUID = 1L;

    private final String input;
    private final int cursor;

    /** getMessage() returns {@code message} unchanged. */
    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    /** Also records the command text and the position in it where the problem is (-1 if unknown). */
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.input = input;
        this.cursor = cursor;
    }

    public String getInput() { return input; }
    public int getCursor() { return cursor; }
}
