/*
 * Generates item models for the three repair items in "repair_mod". basicItem gives each one a
 * flat generated model whose texture path follows the item's registry name, so each item needs a
 * texture with that name.
 */
package net.sellemex.repair.datagen;

import net.sellemex.repair.registers.RepairItems;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class RepairItemsModelProvider extends ItemModelProvider {

    public RepairItemsModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "repair_mod" , existingFileHelper);
    }

    @Override
    protected void registerModels() {
        basicItem(RepairItems.RING_OF_REPAIR.get());
        basicItem(RepairItems.TALISMAN_OF_REPAIR.get());
        basicItem(RepairItems.NECKLESS_OF_REPAIR.get());
    }
}
