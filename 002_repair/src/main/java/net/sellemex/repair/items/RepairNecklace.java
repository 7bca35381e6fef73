/*
 * Gives players a single-stack item that repairs while it sits anywhere in their inventory. Each
 * inventory tick passes the necklace interval and durability from Config to RepairManager, and
 * also reaches nearby container inventories when RepairManager's flag allows it.
 */
package net.sellemex.repair.items;

import net.sellemex.repair.config.Config;
import net.sellemex.repair.util.RepairManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RepairNecklace extends Item {
    boolean equippedItem = false;

    public RepairNecklace() {
        super(new Properties().stacksTo(1));
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Non-player holders get nothing, since every repair call needs a Player.
        if (!(entity instanceof Player player)) 
            return;
                
        RepairManager.repairItems(player, Config.repairNecklaceTick, Config.repairNecklaceDurability);
        if(RepairManager.repairNearbyChestInv)
            RepairManager.repairItemsNearby(player, level, Config.repairNecklaceTick, Config.repairNecklaceDurability);
    }
}
