/*
 * Registers an operator-only command, reload_repair-mod, through Fabric's command registration
 * callback; running it reloads the shared Config instance and then sends a success message back to
 * whoever ran it.
 */
package net.sellemex.repair.util;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.sellemex.repair.config.Config;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class RepairReloadComand {

	public static void register() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> registerCommand(dispatcher));
    }

	private static void registerCommand(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("reload_repair-mod")
				.requires(source -> source.method_9259(2)) // Only ops with permission level 2 or higher
				.executes(RepairReloadComand::execute));
	}

	private static int execute(CommandContext<class_2168> context) {
		// The reload runs before the feedback, so the success message is sent only if reloadConfig
		// returns without throwing.
		Config.getInstance().reloadConfig();
		context.getSource().method_9226(() -> class_2561.method_43470("Configuration for repair-mod reloaded successfully."), true);
		// Brigadier reads the returned 1 as one successful run.
		return 1;
	}

}
