// Stand-in for Brigadier's com.mojang.brigadier.context.CommandContext: the source of one command run. Not the real implementation.
package com.mojang.brigadier.context;

public final class CommandContext<S> {
    private final S source;

    /**
     * Holds only the source; Brigadier's context also carries arguments and input.
     */
    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
