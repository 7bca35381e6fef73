/*
 * Makes the ring an Ohmega UTILITY accessory whose repairs come from tick while it is equipped and
 * from inventoryTick while it is only carried. The per-player count in equippedItem chooses
 * between the two. Both paths pass the ring interval and durability from Config to RepairManager,
 * and both extend to nearby containers when its flag is set.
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

public class RepairRingOhmega extends Item implements IAccessory {
    // How many copies each player currently has equipped in an accessory slot
    final Map<Player, Integer> equippedItem = Collections.synchronizedMap(new WeakHashMap<>());

    public RepairRingOhmega() {
        super(new Properties().stacksTo(1));
    }

    @NotNull
    @Override
    public AccessoryType getType() {
        return AccessoryType.UTILITY;
    }

    @Override
    public void tick(Player player, ItemStack stack) {
        // A player present in the map has at least one ring equipped, since onUnequip removes the
        // entry instead of storing zero.
        if (equippedItem.containsKey(player)) {
            RepairManager.repairItems(player, Config.repairRingTick, Config.repairRingDurability);
            if (RepairManager.repairNearbyChestInv)
                RepairManager.repairItemsNearby(player, player.level(), Config.repairRingTick,
                        Config.repairRingDurability);
        }
    }

    @Override
    public void onEquip(Player player, ItemStack stack) {
        // Counts copies rather than storing a flag, so wearing two rings and removing one keeps
        // the entry: absent -> 1 -> 2, then one unequip gives 1.
        equippedItem.merge(player, 1, Integer::sum);
    }

    @Override
    public void onUnequip(Player player, ItemStack stack) {
        equippedItem.computeIfPresent(player, (wearer, count) -> count > 1 ? count - 1 : null);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Also skips when RepairManager.inventoryTickable is off, which leaves the equipped path
        // as the only one that repairs.
        if (!(entity instanceof Player player) || !RepairManager.inventoryTickable || equippedItem.containsKey(player))
            return;

        RepairManager.repairItems(player, Config.repairRingTick, Config.repairRingDurability);
        if (RepairManager.repairNearbyChestInv)
            RepairManager.repairItemsNearby(player, level, Config.repairRingTick, Config.repairRingDurability);
    }
}
