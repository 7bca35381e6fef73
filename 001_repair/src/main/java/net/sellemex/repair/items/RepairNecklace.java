/*
 * Makes the necklace item work from inventory ticks. On each call for a class_1657, it first
 * records in RepairManager whether the necklace counts as active. Then, when
 * config.inventoryTickableRepair is on, it asks RepairManager to repair the player's items, nearby
 * items within maxDistanceValue when config.nearbyChestRepairValue is set, and trinkets when
 * RepairMod.isTrinketsLoaded.
 */
package net.sellemex.repair.items;

import net.sellemex.repair.RepairMod;
import net.sellemex.repair.config.Config;
import net.sellemex.repair.util.RepairManager;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class RepairNecklace extends class_1792 {
  Config config = Config.getInstance();
  public RepairNecklace() {
    super(new class_1792.class_1793().method_7889(1));
  }

  @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_1657 player) {
          // The active flag is written only when world.field_9236 is false. It is set before the
          // early return below, so with inventory ticking disabled the flag is still pushed as
          // false.
          if(!world.field_9236) {
            boolean activeInInventory = config.inventoryTickableRepair && player.method_31548().method_7379(stack);
            RepairManager.setNecklessActive(player, activeInInventory);
          }
            if (!config.inventoryTickableRepair) {
                return; // Early exit if inventory ticking is disabled
            }

            RepairManager.repairItems(player, config.necklaceRepairInterval, config.necklaceRepairDurabilityCount);

            if (config.nearbyChestRepairValue) {
                RepairManager.repairItemsNearby(player, world, config.necklaceRepairInterval, config.necklaceRepairDurabilityCount, (int) config.maxDistanceValue);
            }

            // Trinket repair here passes the ring interval and durability count rather than the
            // necklace values.
            if (RepairMod.isTrinketsLoaded) {
                RepairManager.repairTrinkets(player, config.ringRepairInterval, config.ringRepairDurabilityCount);
            }
        }
    }
}
