/*
 * Data generation entry point that creates one pack and adds the model and recipe providers to it,
 * passing each constructor as the factory the pack uses to build them.
 */
package net.sellemex.repair;

import net.sellemex.repair.datagen.ModModelProvider;
import net.sellemex.repair.datagen.ModRecipeProvider;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class RepairmodDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		pack.addProvider(ModModelProvider::new);
		pack.addProvider(ModRecipeProvider::new);
	}
}
