/*
 * Drives the ring accessory with the same per-player equip count as the other accessories, but
 * with the ring's own Config values and RepairManager flag. onEquip and onUnequip raise and lower
 * the count, and tick turns whether a count exists into the active flag plus the repairs. The map
 * holds players weakly, so a player no longer referenced elsewhere can leave it.
 */
package net.sellemex.repair.ohmega;

import com.swacky.ohmega.api.IAccessory;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.sellemex.repair.config.Config;
import net.sellemex.repair.util.RepairManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class RingOhmega implements IAccessory {
    /**
     * How many copies each player has equipped: onEquip adds one, onUnequip takes one off.
     */
    final Map<Player, Integer> isEquipped = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void tick(Player player, ItemStack stack) {
        IAccessory.super.tick(player, stack);

        // The flag is written only on the server, and it is written every tick, so it follows the
        // map even after the entry is removed.
        if(!player.level().isClientSide){RepairManager.setRingActive(player, isEquipped.containsKey(player));}

        // Both repair passes use Config.repairRingTick and Config.repairRingDurability, and they
        // run on either side.
        if (isEquipped.containsKey(player)) {
            RepairManager.repairItems(player, Config.repairRingTick, Config.repairRingDurability);
            if(RepairManager.repairNearbyChestInv){
                RepairManager.repairItemsNearby(player, player.level(), Config.repairRingTick, Config.repairRingDurability);
            }
        }
    }

    @Override
    public void onEquip(Player player, ItemStack stack) {
        IAccessory.super.onEquip(player, stack);
        // merge stores 1 for a new wearer and otherwise adds 1, so two rings give a count of 2.
        isEquipped.merge(player, 1, Integer::sum);
    }

    @Override
    public void onUnequip(Player player, ItemStack stack) {
        IAccessory.super.onUnequip(player, stack);
        // From 2 this leaves 1; from 1 the null result deletes the entry and the ring stops
        // repairing.
        isEquipped.computeIfPresent(player, (wearer, count) -> count > 1 ? count - 1 : null);
    }


}
