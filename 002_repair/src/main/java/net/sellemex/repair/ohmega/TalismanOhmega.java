package net.sellemex.repair.ohmega;

import com.swacky.ohmega.api.IAccessory;

import net.sellemex.repair.config.Config;
import net.sellemex.repair.util.RepairManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Ohmega accessory hook for the talisman: same flow as the ring and necklace, using the talisman
 * config values.
 */
public class TalismanOhmega implements IAccessory {

    boolean isEquipped = false;

    @Override
    public void tick(Player player, ItemStack stack) {
        IAccessory.super.tick(player, stack);

        // Only the server writes the talisman flag, so client ticks never change RepairManager
        // state.
        if(!player.level().isClientSide){RepairManager.setTalismanActive(isEquipped);}

        // While unequipped nothing is repaired, but the server still clears the flag above on each
        // tick.
        if (isEquipped) {
            RepairManager.repairItems(player, Config.repairTalismanTick, Config.repairTalismanDurability);

            if(RepairManager.repairNearbyChestInv){
                RepairManager.repairItemsNearby(player, player.level(), Config.repairTalismanTick, Config.repairTalismanDurability);
            }
        }

    }

    @Override
    public void onUnequip(Player player, ItemStack stack) {
        IAccessory.super.onUnequip(player, stack);
        isEquipped = false;
    }

    @Override
    public void onEquip(Player player, ItemStack stack) {
        IAccessory.super.onEquip(player, stack);
        isEquipped = true;

    }


}
