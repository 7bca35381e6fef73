/*
 * Defines the talisman item, which stacks to one. On each inventory tick for a player, it checks
 * Curios and Ohmega accessory slots (only when each mod is loaded) and calls RepairManager's
 * repair methods with the talisman tick and durability values from Config. On the server it also
 * records whether the talisman is active. That flag stays false while RepairManager reports an
 * active necklace, so the necklace flag set by RepairNeckless takes precedence.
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

public class RepairTalisman extends Item{

    public RepairTalisman(){
        super(new Properties().stacksTo(1));
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Only players are handled, and every other entity carrying the stack is skipped.
        if(entity instanceof Player player){
            boolean isRepairTalismanInCurios = false;
            // Check if Curios is loaded and if the talisman is in a curios slot
            if (RepairMod.isCuriosLoaded) {
                // An absent Curios inventory yields false through orElse. Any equipped
                // RepairTalisman counts, not just this stack.
                isRepairTalismanInCurios = CuriosApi.getCuriosInventory(player)
                    .map(curios -> {
                        for (int i = 0; i < curios.getEquippedCurios().getSlots(); i++) {
                            ItemStack curioItem = curios.getEquippedCurios().getStackInSlot(i);
                            if (curioItem.getItem() instanceof RepairTalisman) {
                                return true;
                            }
                        }
                        return false;
                    })
                    .orElse(false);
            }
           boolean isRepairTalismanInOhmega = false;

            // Check if Ohmega is loaded and if the talisman is in an Ohmega accessory slot
            if (RepairMod.isOhmegaLoaded) {
                // Any Ohmega accessory stack holding a talisman sets this flag, which only
                // controls repairOhmega below.
                isRepairTalismanInOhmega = AccessoryHelper.getContainer(player).getStacks().stream()
                    .anyMatch(accessoryStack -> accessoryStack.getItem() instanceof RepairTalisman);
            }

            // Manage RepairTalisman Active State
            if (!level.isClientSide) {
                boolean activeInInventory = RepairManager.inventoryTickable && player.getInventory().contains(stack);
                // The flag is true when the talisman is worn in Curios or carried with
                // inventoryTickable set, and only when no necklace is active for this player. It
                // gates only the stored flag, not the repair calls that follow.
                RepairManager.setTalismanActive(player, (isRepairTalismanInCurios || activeInInventory) && !RepairManager.isActive(RepairManager.isNecklessActive, player));
            }
            // Apply repairing if the talisman is either in the Curios slot or in the player's inventory
            if (RepairManager.inventoryTickable || isRepairTalismanInCurios) {

                // Main inventory repair runs when inventoryTickable is set or the talisman is in a
                // Curios slot. The necklace's active state does not block it.
                RepairManager.repairItems(player, Config.repairTalismanTick, Config.repairTalismanDurability);

                // Nearby containers are repaired only when repairNearbyChestInv is set, with the
                // same tick and durability values.
                if (RepairManager.repairNearbyChestInv) {
                    RepairManager.repairItemsNearby(player, level, Config.repairTalismanTick, Config.repairTalismanDurability);
                }
            }
            // Handle the Curios item repair logic
            if (isRepairTalismanInCurios || (RepairManager.inventoryTickable && RepairMod.isCuriosLoaded)) {
                // This runs when the talisman is in a Curios slot, or when Curios is loaded and
                // inventoryTickable is set.
                RepairManager.repairCurios( player, Config.repairTalismanTick, Config.repairTalismanDurability);
            }
            // Handle the Ohmega item repair logic
            if (isRepairTalismanInOhmega || (RepairManager.inventoryTickable && RepairMod.isOhmegaLoaded)) {
                // Ohmega accessories are repaired on the same pattern, using the Ohmega slot check
                // or isOhmegaLoaded with inventoryTickable.
                RepairManager.repairOhmega( player, Config.repairTalismanTick, Config.repairTalismanDurability);
            }
        }
    }
}
