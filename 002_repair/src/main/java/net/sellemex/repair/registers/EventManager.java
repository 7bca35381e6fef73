/*
 * Passes the dispatcher from a command-registration event to CommandManager, which adds the mod's
 * commands.
 */
package net.sellemex.repair.registers;

import net.sellemex.repair.util.CommandManager;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class EventManager {
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		CommandManager.registerCommands(event.getDispatcher());
	}
}
