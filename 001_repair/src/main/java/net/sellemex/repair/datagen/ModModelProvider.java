/*
 * Generates item models for the three repair items, each using the same class_4943.field_22938
 * template through method_25733, while generateBlockStateModels adds nothing.
 */
package net.sellemex.repair.datagen;

import net.sellemex.repair.registers.ModItem;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

public class ModModelProvider extends FabricModelProvider {
	public ModModelProvider(FabricDataOutput output) {
		super(output);
	}

	@Override
	public void generateBlockStateModels(class_4910 blockStateModelGenerator) {

	}

	@Override
	public void generateItemModels(class_4915 itemModelGenerator) {
		itemModelGenerator.method_25733(ModItem.REPAIR_RING, class_4943.field_22938);
		itemModelGenerator.method_25733(ModItem.REPAIR_TALISMAN, class_4943.field_22938);
		itemModelGenerator.method_25733(ModItem.REPAIR_NECKLACE, class_4943.field_22938);
	}
}
