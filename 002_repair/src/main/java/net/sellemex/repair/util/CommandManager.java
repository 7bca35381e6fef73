/*
 * Registers one argument-less command, reload_repair_mod, that reloads the mod configuration and
 * then reports success to its sender.
 */
package net.sellemex.repair.util;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.sellemex.repair.config.Config;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class CommandManager {
	public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("reload_repair_mod").executes(CommandManager::runReload));
	}

	private static int runReload(CommandContext<CommandSourceStack> context) {
		Config.reloadConfig();
		// Reached only if reloadConfig returns normally; true also broadcasts the feedback to
		// other operators.
		context.getSource().sendSuccess(() -> Component.literal("Configuration reloaded successfully!"), true);
		// Brigadier's result count; 1 signals success.
		return 1;
	}
}
