// Stand-in for Brigadier's com.mojang.brigadier.Command: what runs when a command is executed. Not the real implementation.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

@FunctionalInterface
public interface Command<S> {
    /**
     * Declares no CommandSyntaxException, unlike Brigadier's run.
     */
    int run(CommandContext<S> context);
}
