// Stand-in for Brigadier's com.mojang.brigadier.ParseResults: a parsed input: its source, text and the command it names (null if none). Not the real implementation.
package com.mojang.brigadier;

import org.jetbrains.annotations.Nullable;

public final class ParseResults<S> {
    private final S source;
    private final String input;
    @Nullable
    private final Command<S> command;

    ParseResults(S source, String input, @Nullable Command<S> command) {
        this.source = source;
        this.input = input;
        this.command = command;
    }

    public S getSource() {
        return source;
    }

    public String getInput() {
        return input;
    }

    @Nullable
    Command<S> getCommand() {
        return command;
    }
}
