/*
 * Entry point of the NeoForge mod. The constructor registers items, the item group and chest
 * registrations on the mod event bus, registers the common config spec, puts command registration
 * on the game bus and adds gatherData for data generation. gatherData adds the language and item
 * model providers when client data is requested and the recipe and curios providers when server
 * data is requested.
 */
package net.sellemex.repair;

import net.sellemex.repair.chest.registers.RepairChestReg;
import net.sellemex.repair.config.Config;
import net.sellemex.repair.datagen.EnUsLangProvider;
import net.sellemex.repair.datagen.RepairCuriosProvider;
import net.sellemex.repair.datagen.RepairItemsModelProvider;
import net.sellemex.repair.datagen.RepairRecipeProvider;
import net.sellemex.repair.registers.EventManager;
import net.sellemex.repair.registers.RepairItems;
import net.sellemex.repair.registers.RepairItemsGroup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(RepairMod.MODID)
public class RepairMod {
	public static final String MODID = "repair_mod";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);
	// Set when the class loads, before Config's static block reads isCuriosLoaded for its default.
	public static boolean isCuriosLoaded = ModList.get().isLoaded("curios");
	/**
	 * Read once when the class loads, the same way as isCuriosLoaded.
	 */
	public static boolean isOhmegaLoaded = ModList.get().isLoaded("ohmega");

	public RepairMod(IEventBus modEventBus, ModContainer modContainer) {
		RepairItems.register(modEventBus);
		RepairItemsGroup.register(modEventBus);
		RepairChestReg.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
		// Command registration is a game event, so it goes on NeoForge.EVENT_BUS rather than the
		// mod event bus passed in.
		NeoForge.EVENT_BUS.addListener(EventManager::onRegisterCommands);
		modEventBus.addListener(this::gatherData);
	}

	private void gatherData(GatherDataEvent event) {
		DataGenerator generator = event.getGenerator();
		PackOutput output = generator.getPackOutput();
		generator.addProvider(event.includeClient(), new EnUsLangProvider(output, "en_us"));
		generator.addProvider(event.includeClient(), new RepairItemsModelProvider(output, event.getExistingFileHelper()));
		// The recipe and curios providers also take the lookup provider from the event for
		// registry access.
		generator.addProvider(event.includeServer(), new RepairRecipeProvider(output, event.getLookupProvider()));
		generator.addProvider(event.includeServer(), new RepairCuriosProvider(output, event.getExistingFileHelper(), event.getLookupProvider()));
	}
}
