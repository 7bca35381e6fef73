/*
 * Makes the necklace an Ohmega accessory with two repair paths that equippedItem keeps apart for
 * each player. onEquip and onUnequip keep a per-player count in equippedItem. tick repairs only
 * while a count exists, and inventoryTick returns early once one does, which leaves it to cover a
 * necklace that is merely carried. Each path passes the necklace interval and durability from
 * Config to RepairManager.
 */
package net.sellemex.repair.items;

import com.swacky.ohmega.api.AccessoryType;
import com.swacky.ohmega.api.IAccessory;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.sellemex.repair.config.Config;
import net.sellemex.repair.util.RepairManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Weak keys let a Player drop out of equippedItem once nothing else references it, and the
 * synchronized wrapper serializes the merge and computeIfPresent updates.
 */
public class RepairNecklaceOhmega extends Item implements IAccessory {

    // How many copies each player currently has equipped in an accessory slot
    final Map<Player, Integer> equippedItem = Collections.synchronizedMap(new WeakHashMap<>());

    public RepairNecklaceOhmega() {
        super(new Properties().stacksTo(1));
    }

    @NotNull
    @Override
    public AccessoryType getType() {
        // SPECIAL decides which Ohmega slot category the necklace fits, unlike the ring and
        // talisman.
        return AccessoryType.SPECIAL;
    }

    @Override
    public void tick(Player player, ItemStack stack) {
        if(equippedItem.containsKey(player))
        {
            RepairManager.repairItems(player, Config.repairNecklaceTick, Config.repairNecklaceDurability);
            if (RepairManager.repairNearbyChestInv)
                RepairManager.repairItemsNearby(player, player.level(), Config.repairNecklaceTick,
                        Config.repairNecklaceDurability);
        }
    }

    @Override
    public void onEquip(Player player, ItemStack stack) {
        equippedItem.merge(player, 1, Integer::sum);
    }

    @Override
    public void onUnequip(Player player, ItemStack stack) {
        // Counts down by one for each unequip; returning null at a count of 1 removes the entry (2
        // -> 1 -> removed), which hands repairs back to inventoryTick.
        equippedItem.computeIfPresent(player, (wearer, count) -> count > 1 ? count - 1 : null);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (!(entity instanceof Player player) || !RepairManager.inventoryTickable || equippedItem.containsKey(player))
            return;

        RepairManager.repairItems(player, Config.repairNecklaceTick, Config.repairNecklaceDurability);
        if(RepairManager.repairNearbyChestInv)
            RepairManager.repairItemsNearby(player, level, Config.repairNecklaceTick, Config.repairNecklaceDurability);
    }
}
