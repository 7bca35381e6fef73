/*
 * Generates crafting recipes: one shaped recipe each for the ring, talisman and necklace, and two
 * recipes for each EnumRepairChest value that craft the matching chest block. The chest block is
 * looked up by the enum's ordinal in RepairChestReg.chests, and getItem picks the repair item. The
 * enum order and that array must therefore line up.
 */
package net.sellemex.repair.datagen;

import java.util.concurrent.CompletableFuture;

import net.sellemex.repair.chest.blocks.EnumRepairChest;
import net.sellemex.repair.chest.registers.RepairChestReg;
import net.sellemex.repair.registers.RepairItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

public class RepairRecipeProvider extends RecipeProvider implements IConditionBuilder  {

    public RepairRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    /**
     * Each unlockedBy adds one criterion to the recipe's unlock advancement. Obtaining any one of
     * the listed items unlocks it.
     */
    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {
        //Items Recipes
            ShapedRecipeBuilder.shaped(RecipeCategory.MISC, RepairItems.RING_OF_REPAIR.get())
                .pattern("EDE")
                .pattern("I I")
                .pattern("GGG")
                .define('E', Items.EMERALD)
                .define('D', Items.DIAMOND)
                .define('G', Items.GOLD_INGOT)
                .define('I', Items.IRON_INGOT)
                .unlockedBy(getHasName(Items.EMERALD), has(Items.EMERALD))
                .unlockedBy(getHasName(Items.DIAMOND), has(Items.DIAMOND))
                .unlockedBy(getHasName(Items.GOLD_INGOT), has(Items.GOLD_INGOT))
                .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
                .save(recipeOutput);
            
            

            // Like the ring and necklace, this recipe is saved without an explicit id, so its id
            // comes from the result item's name. The chest recipes pass their own ids because two
            // recipes make each chest block.
            ShapedRecipeBuilder.shaped(RecipeCategory.MISC, RepairItems.TALISMAN_OF_REPAIR.get())
                .pattern("CSC")
                .pattern("CPC")
                .pattern("CIC")
                .define('C', Items.COPPER_INGOT)
                .define('S', Items.STRING)
                .define('P', Items.PAPER)
                .define('I',Items.IRON_BLOCK)
                .unlockedBy(getHasName(Items.COPPER_INGOT),  has(Items.COPPER_INGOT))
                .unlockedBy(getHasName(Items.STRING),  has(Items.STRING))
                .unlockedBy(getHasName(Items.PAPER),  has(Items.PAPER))
                .unlockedBy(getHasName(Items.IRON_BLOCK),  has(Items.IRON_BLOCK))
                .save(recipeOutput);

            
            // The ring and talisman themselves are ingredients ('R' and 'T'), so both must be
            // crafted before the necklace.
            ShapedRecipeBuilder.shaped(RecipeCategory.MISC, RepairItems.NECKLESS_OF_REPAIR.get())
                .pattern("LSL")
                .pattern("LRL")
                .pattern("NTN")
                .define('L', Items.CHAIN)
                .define('N', Items.NETHERITE_INGOT)
                .define('S', Items.NETHER_STAR)
                .define('T', RepairItems.TALISMAN_OF_REPAIR.get())
                .define('R', RepairItems.RING_OF_REPAIR.get())
                .unlockedBy(getHasName(RepairItems.RING_OF_REPAIR.get()),  has(RepairItems.RING_OF_REPAIR.get()))
                .unlockedBy(getHasName(RepairItems.TALISMAN_OF_REPAIR.get()),  has(RepairItems.TALISMAN_OF_REPAIR.get()))
                .unlockedBy(getHasName(Items.NETHER_STAR),  has(Items.NETHER_STAR))
                .unlockedBy(getHasName(Items.NETHERITE_INGOT),  has(Items.NETHERITE_INGOT))
                .unlockedBy(getHasName(Items.CHAIN),  has(Items.CHAIN))
                .save(recipeOutput);

        //Chest Recipes
            for (EnumRepairChest chestType : EnumRepairChest.VALUES) {
                // The lower-case constant name forms both recipe ids. For example, RING_CHEST
                // gives "repair_mod:repair_ring_chest" and
                // "repair_mod:repair_ring_chest_from_chest".
                String name = chestType.name().toLowerCase();

                Item repairItem = getItem(chestType);

                // Eight planks from the planks tag, of any type, surround the repair item. The
                // "has_planks" criterion is named by hand because getHasName takes an item, not a
                // tag.
                ShapedRecipeBuilder.shaped(RecipeCategory.MISC, RepairChestReg.chests[chestType.ordinal()].get())
                    .pattern("PPP")
                    .pattern("PIP")
                    .pattern("PPP")
                    .define('P', ItemTags.PLANKS)
                    .define('I', repairItem)
                    .unlockedBy("has_planks", has(ItemTags.PLANKS))
                    .unlockedBy(getHasName(repairItem), has(repairItem))
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("repair_mod", "repair_" + name));

                // Recipe shapeless Chest + Repair Item
                ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, RepairChestReg.chests[chestType.ordinal()].get())
                    .requires(repairItem)
                    .requires(Items.CHEST)
                    .unlockedBy(getHasName(repairItem), has(repairItem))
                    .unlockedBy(getHasName(Items.CHEST), has(Items.CHEST))
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("repair_mod", "repair_" + name + "_from_chest"));
            }
    }

    /**
     * Maps a chest type to the item its recipes need. RING_CHEST takes the ring and NECKLESS_CHEST
     * takes the necklace. Any other value, including one added later, falls through to the
     * talisman.
     */
    private Item getItem(EnumRepairChest chestType){
        return switch (chestType) {
            case RING_CHEST -> RepairItems.RING_OF_REPAIR.get();
            case NECKLESS_CHEST -> RepairItems.NECKLESS_OF_REPAIR.get();
            default -> RepairItems.TALISMAN_OF_REPAIR.get();
        };
    }
}
