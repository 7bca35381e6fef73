/*
 * Gives the necklace accessory its effect by counting how many copies each player wears and, while
 * that count exists, repairing that player's items every tick. onEquip and onUnequip keep the
 * count in a map keyed weakly by player and guarded by a synchronized wrapper. tick reads that map
 * to publish the necklace flag to RepairManager and to run the repairs with the necklace's Config
 * values.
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

public class NeckOhmega implements IAccessory {
    /**
     * How many copies each player has equipped: onEquip adds one, onUnequip takes one off.
     */
    final Map<Player, Integer> isEquipped = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void tick(Player player, ItemStack stack) {
        IAccessory.super.tick(player, stack);

        // Only the server side updates the player's flag, so the client tick never overwrites it.
        if(!player.level().isClientSide){RepairManager.setNecklessActive(player, isEquipped.containsKey(player));}

        // Neither repair call is gated by side, so they run on both client and server ticks
        // whenever the player has an entry.
        if (isEquipped.containsKey(player)) {
            RepairManager.repairItems(player, Config.repairNecklaceTick, Config.repairNecklaceDurability);

            if(RepairManager.repairNearbyChestInv){
                RepairManager.repairItemsNearby(player, player.level(), Config.repairNecklaceTick, Config.repairNecklaceDurability);
            }
        }
    }

    @Override
    public void onEquip(Player player, ItemStack stack) {
        IAccessory.super.onEquip(player, stack);
        // A first equip stores 1; wearing a second copy makes it 2.
        isEquipped.merge(player, 1, Integer::sum);
    }

    @Override
    public void onUnequip(Player player, ItemStack stack) {
        IAccessory.super.onUnequip(player, stack);
        // Returning null makes computeIfPresent drop the entry, so a count of 2 falls to 1 and the
        // player stays active, while 1 removes the player and the next server tick publishes
        // false. A player with no entry is left as is.
        isEquipped.computeIfPresent(player, (wearer, count) -> count > 1 ? count - 1 : null);
    }


}
