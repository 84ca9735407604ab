// Stand-in for Minecraft's net.minecraft.commands.Commands: the server's command dispatcher; a failed command is reported to its source. Not the real implementation.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import net.minecraft.network.chat.Component;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    /**
     * The command string is ignored here, while Minecraft uses it in its logging of command
     * errors.
     */
    public void performCommand(ParseResults<CommandSourceStack> parse, String command) {
        try {
            dispatcher.execute(parse);
        } catch (RuntimeException e) {
            parse.getSource().sendFailure(Component.literal(String.valueOf(e.getMessage())));
        }
    }
}
