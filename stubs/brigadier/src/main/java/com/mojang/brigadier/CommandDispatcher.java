// Stand-in for Brigadier's CommandDispatcher: holds the registered literals and runs a command line.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.getLiteral(), command);
    }

    /** A literal that is not registered, or whose requirement the source fails, is an unknown command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        // Only a whole line equal to a literal runs here; Brigadier parses arguments and child
        // nodes too.
        LiteralArgumentBuilder<S> command = literals.get(input.trim());
        if (command == null || !command.getRequirement().test(source) || command.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return command.getCommand().run(new CommandContext<>(source));
    }
}
