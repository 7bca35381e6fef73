/*
 * Defines the necklace item, which stacks to one. On each inventory tick for a player, it works
 * out where the necklace is worn and triggers repairs through RepairManager, using the necklace
 * tick and durability values from Config. Curios and Ohmega slots are checked only when those mods
 * are loaded, and the active flag is stored only on the server. Which of repairItems,
 * repairItemsNearby, repairCurios and repairOhmega run depends on those checks and on
 * RepairManager's inventoryTickable and repairNearbyChestInv flags.
 */
package net.sellemex.repair.items;

import com.swacky.ohmega.api.AccessoryHelper;

import net.sellemex.repair.RepairMod;
import net.sellemex.repair.config.Config;
import net.sellemex.repair.util.RepairManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.CuriosApi;

public class RepairNeckless extends Item{

    public RepairNeckless(){
        super(new Properties().stacksTo(1));
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Entities that are not players are ignored.
        if(entity instanceof Player player){
            boolean isRepairNecklaceInCurios = false;
            
            // Check if Curios is loaded and if the necklace is in a curios slot
            if (RepairMod.isCuriosLoaded) {
                // Without a Curios inventory, the Optional is empty and the result is false. The
                // scan matches any RepairNeckless in an equipped slot, not only this stack.
                isRepairNecklaceInCurios = CuriosApi.getCuriosInventory(player)
                    .map(curios -> {
                        for (int i = 0; i < curios.getEquippedCurios().getSlots(); i++) {
                            ItemStack curioItem = curios.getEquippedCurios().getStackInSlot(i);
                            if (curioItem.getItem() instanceof RepairNeckless) {
                                return true;
                            }
                        }
                        return false;
                    })
                    .orElse(false);
            }
            boolean isRepairNecklaceInOhmega = false;

            // Check if Ohmega is loaded and if the necklace is in an Ohmega accessory slot
            if (RepairMod.isOhmegaLoaded) {
                isRepairNecklaceInOhmega = AccessoryHelper.getContainer(player).getStacks().stream()
                    .anyMatch(accessoryStack -> accessoryStack.getItem() instanceof RepairNeckless);
            }
            // The active flag combines the Curios result with holding this stack in the main
            // inventory when inventoryTickable is set. The Ohmega result does not affect the flag.
            if (!level.isClientSide) {
                boolean activeInInventory = RepairManager.inventoryTickable && player.getInventory().contains(stack);
                RepairManager.setNecklessActive(player, isRepairNecklaceInCurios || activeInInventory);
            }
            // Apply repairing if the necklace is either in the Curios slot or in the player's inventory
            if (RepairManager.inventoryTickable || isRepairNecklaceInCurios) {
                RepairManager.repairItems(player, Config.repairNecklaceTick , Config.repairNecklaceDurability);

                if (RepairManager.repairNearbyChestInv) {
                    RepairManager.repairItemsNearby(player, level, Config.repairNecklaceTick , Config.repairNecklaceDurability);
                }
            }

            // Handle the Curios item repair logic
            if (isRepairNecklaceInCurios || (RepairManager.inventoryTickable && RepairMod.isCuriosLoaded)) {
                RepairManager.repairCurios( player, Config.repairNecklaceTick , Config.repairNecklaceDurability);
            }

            // Handle the Ohmega item repair logic
            if (isRepairNecklaceInOhmega || (RepairManager.inventoryTickable && RepairMod.isOhmegaLoaded)) {
                RepairManager.repairOhmega( player, Config.repairNecklaceTick , Config.repairNecklaceDurability);
            }
        }
    }
}
