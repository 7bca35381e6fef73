/*
 * Makes the talisman an Ohmega UTILITY accessory that shares the ring's slot category but uses the
 * talisman interval and durability from Config. The equip count in equippedItem decides the route:
 * tick repairs for players holding an entry, and inventoryTick repairs for players without one.
 * Either route also repairs nearby container inventories when RepairManager allows it.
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

public class RepairTalismanOhmega extends Item implements IAccessory {

    // How many copies each player currently has equipped in an accessory slot
    final Map<Player, Integer> equippedItem = Collections.synchronizedMap(new WeakHashMap<>());

    public RepairTalismanOhmega() {
        super(new Properties().stacksTo(1));
    }

    @NotNull
    @Override
    public AccessoryType getType() {
        return AccessoryType.UTILITY;
    }

    @Override
    public void tick(Player player, ItemStack stack) {
        // Repairs only for players that onEquip has counted, so a tick arriving after the last
        // unequip does nothing.
        if (equippedItem.containsKey(player)) {
            RepairManager.repairItems(player, Config.repairTalismanTick, Config.repairTalismanDurability);
            if (RepairManager.repairNearbyChestInv)
                RepairManager.repairItemsNearby(player, player.level(), Config.repairTalismanTick,
                        Config.repairTalismanDurability);
        }
    }

    @Override
    public void onEquip(Player player, ItemStack stack) {
        // The first equip stores 1 for the player, and each further copy adds one.
        equippedItem.merge(player, 1, Integer::sum);
    }

    @Override
    public void onUnequip(Player player, ItemStack stack) {
        equippedItem.computeIfPresent(player, (wearer, count) -> count > 1 ? count - 1 : null);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Returns early for non-players, when RepairManager.inventoryTickable is false, and for
        // players already repaired through tick, so an equipped talisman is not also repaired on
        // this path.
        if (!(entity instanceof Player player) || !RepairManager.inventoryTickable || equippedItem.containsKey(player))
            return;

        RepairManager.repairItems(player, Config.repairTalismanTick, Config.repairTalismanDurability);
        if (RepairManager.repairNearbyChestInv)
            RepairManager.repairItemsNearby(player, level, Config.repairTalismanTick, Config.repairTalismanDurability);
    }
}
