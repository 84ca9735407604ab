// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher: commands by their first word; parse finds the command, execute runs it.
// Not the real implementation: no argument trees; a command gets only its source through its context.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new LinkedHashMap<>();

    /** Stand-in for registering a literal command node: the command runs for any input starting with the name. */
    public void register(String name, Command<S> command) {
        commands.put(name, command);
    }

    public ParseResults<S> parse(String input, S source) {
        String trimmed = input.trim();
        int space = trimmed.indexOf(' ');
        String name = space < 0 ? trimmed : trimmed.substring(0, space);
        // Only the first space-separated word picks the command and the rest is ignored, while
        // Brigadier parses the whole input against argument nodes.
        return new ParseResults<>(source, input, commands.get(name));
    }

    /** Runs the parsed command; an input that names no registered command is an error. */
    public int execute(ParseResults<S> parse) {
        Command<S> command = parse.getCommand();
        if (command == null) {
            // Brigadier reports an unknown command with a CommandSyntaxException instead.
            throw new IllegalArgumentException("Unknown or incomplete command: " + parse.getInput());
        }
        return command.run(new CommandContext<>(parse.getSource()));
    }
}
