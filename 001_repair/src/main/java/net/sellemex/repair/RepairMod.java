/*
 * Sets the mod up at startup: Config loads first, trinket support is wired only when that mod is
 * loaded, and then RepairReloadComand, ItemUsageTracker events, a resource condition, the item
 * group and the items are registered.
 */
package net.sellemex.repair;

import net.sellemex.repair.compat.TrinketCompat;
import net.sellemex.repair.config.Config;
import net.sellemex.repair.registers.ModItem;
import net.sellemex.repair.registers.ModItemGroup;
import net.sellemex.repair.util.ConfigCondition;
import net.sellemex.repair.util.ItemUsageTracker;
import net.sellemex.repair.util.RepairReloadComand;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RepairMod implements ModInitializer {
	public static final String MODID = "repair-mod";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);
	/**
	 * Stays false unless the trinkets mod is present, and turns true only after TrinketCompat.init
	 * has run.
	 */
	public static boolean isTrinketsLoaded = false;

	@Override
	public void onInitialize() {

		Config.getInstance().loadConfig();

		if (FabricLoader.getInstance().isModLoaded("trinkets")) {
			TrinketCompat.init();
			isTrinketsLoaded = true;
		}
		RepairReloadComand.register();
		ItemUsageTracker.registerEvents();
		// Registers repair-mod:config_condition, where each use reads a string config_key and a
		// boolean expected_value from its JSON and returns ConfigCondition's test result.
		ResourceConditions.register(new class_2960(MODID, "config_condition"), json -> ConfigCondition.of(
				json.get("config_key").getAsString(), json.get("expected_value").getAsBoolean()).test());
		ModItemGroup.register();
		ModItem.register();
    
		LOGGER.info("Hello Fabric world!");
	}

}
