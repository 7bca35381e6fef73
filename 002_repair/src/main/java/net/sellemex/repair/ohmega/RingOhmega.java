package net.sellemex.repair.ohmega;

import com.swacky.ohmega.api.IAccessory;

import net.sellemex.repair.config.Config;
import net.sellemex.repair.util.RepairManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Ohmega accessory hook for the ring: same flow as the necklace, driven by the ring tick and
 * durability config values.
 */
public class RingOhmega implements IAccessory {
    boolean isEquipped = false;

    @Override
    public void tick(Player player, ItemStack stack) {
        IAccessory.super.tick(player, stack);

        // The active flag is written only on the server and is refreshed every tick from
        // isEquipped.
        if(!player.level().isClientSide){RepairManager.setRingActive(isEquipped);}

        if (isEquipped) {
            RepairManager.repairItems(player, Config.repairRingTick, Config.repairRingDurability);
            if(RepairManager.repairNearbyChestInv){
                RepairManager.repairItemsNearby(player, player.level(), Config.repairRingTick, Config.repairRingDurability);
            }
        }
    }

    @Override
    public void onEquip(Player player, ItemStack stack) {
        IAccessory.super.onEquip(player, stack);
        // The flag is per hook instance, so it tracks equip state for whichever player this
        // instance serves.
        isEquipped = true;
    }

    @Override
    public void onUnequip(Player player, ItemStack stack) {
        IAccessory.super.onUnequip(player, stack);
        isEquipped = false;
    }


}
