/*
 * Applies the talisman's repair effect to any player holding an entry in its equip-count map, the
 * same way the ring and necklace do. onEquip adds one to that player's count, and onUnequip
 * subtracts one and deletes the entry at zero. tick sets the talisman flag on the server, then
 * repairs the player's own items and, when RepairManager.repairNearbyChestInv is set, nearby
 * inventories, using the talisman's Config values.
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

public class TalismanOhmega implements IAccessory {

    /**
     * How many copies each player has equipped: onEquip adds one, onUnequip takes one off.
     */
    final Map<Player, Integer> isEquipped = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void tick(Player player, ItemStack stack) {
        IAccessory.super.tick(player, stack);

        // Only the server records the talisman flag, using the same containsKey test that gates
        // the repairs below.
        if(!player.level().isClientSide){RepairManager.setTalismanActive(player, isEquipped.containsKey(player));}

        if (isEquipped.containsKey(player)) {
            RepairManager.repairItems(player, Config.repairTalismanTick, Config.repairTalismanDurability);

            // Nearby repair is a global switch read from RepairManager, not a per-accessory
            // setting.
            if(RepairManager.repairNearbyChestInv){
                RepairManager.repairItemsNearby(player, player.level(), Config.repairTalismanTick, Config.repairTalismanDurability);
            }
        }

    }

    @Override
    public void onUnequip(Player player, ItemStack stack) {
        IAccessory.super.onUnequip(player, stack);
        // A count of 1 maps to null, which removes the player, so containsKey in tick turns false.
        isEquipped.computeIfPresent(player, (wearer, count) -> count > 1 ? count - 1 : null);
    }

    @Override
    public void onEquip(Player player, ItemStack stack) {
        IAccessory.super.onEquip(player, stack);
        // Integer::sum adds to the existing count, so equipping again after one unequip brings 1
        // back up to 2.
        isEquipped.merge(player, 1, Integer::sum);

    }


}
