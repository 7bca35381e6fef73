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

/**
 * Ring repair uses the ring's own tick and durability settings, and it yields to an active
 * necklace.
 */
public class RepairRing extends Item{

    public RepairRing(){
        super(new Properties().stacksTo(1));
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if(entity instanceof Player player){
            boolean isRepairRingInCurios = false;

            // Check if Curios is loaded and if the ring is in a curios slot
            if (RepairMod.isCuriosLoaded) {
                isRepairRingInCurios = CuriosApi.getCuriosInventory(player)
                    .map(curios -> {
                        for (int i = 0; i < curios.getEquippedCurios().getSlots(); i++) {
                            ItemStack curioItem = curios.getEquippedCurios().getStackInSlot(i);
                            if (curioItem.getItem() instanceof RepairRing) {
                                return true;
                            }
                        }
                        return false;
                    })
                    .orElse(false);
            }
            boolean isRepairRingInOhmega = false;

            // Check if Ohmega is loaded and if the ring is in an Ohmega accessory slot
            if (RepairMod.isOhmegaLoaded) {
                isRepairRingInOhmega = AccessoryHelper.getContainer(player).getStacks().stream()
                    .anyMatch(accessoryStack -> accessoryStack.getItem() instanceof RepairRing);
            }
            // Manage RepairRing Active State
            if (!level.isClientSide) {
                boolean activeInInventory = RepairManager.inventoryTickable && player.getInventory().contains(stack);
                // An active necklace turns the ring off, so the two never both count as active.
                // This reads the necklace flag as last set, which depends on tick order.
                RepairManager.setRingActive(player, (isRepairRingInCurios || activeInInventory) && !RepairManager.isActive(RepairManager.isNecklessActive, player));
            }
            // Apply repairing if the ring is either in the Curios slot or in the player's inventory
            if (RepairManager.inventoryTickable || isRepairRingInCurios) {

                RepairManager.repairItems(player, Config.repairRingTick , Config.repairRingDurability);

                if (RepairManager.repairNearbyChestInv) {
                    RepairManager.repairItemsNearby(player, level, Config.repairRingTick , Config.repairRingDurability);
                }
            }
            // Handle the Curios item repair logic
            if (isRepairRingInCurios || (RepairManager.inventoryTickable && RepairMod.isCuriosLoaded)) {
                RepairManager.repairCurios( player, Config.repairRingTick , Config.repairRingDurability);
            }
            // Handle the Ohmega item repair logic
            if (isRepairRingInOhmega || (RepairManager.inventoryTickable && RepairMod.isOhmegaLoaded)) {
                RepairManager.repairOhmega( player, Config.repairRingTick , Config.repairRingDurability);
            }
        }
    }
}
