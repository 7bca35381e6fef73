/*
 * Makes the ring item work from inventory ticks, the same way as the necklace item, with ring
 * interval and count values at every step. The activity flag goes to RepairManager.setRingActive
 * first. Repairs follow only while config.inventoryTickableRepair is on.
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

public class RepairRing extends class_1792 {
  Config config = Config.getInstance();
  public RepairRing() {
    super(new class_1792.class_1793().method_7889(1));
  }

  @Override
  public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
      if (entity instanceof class_1657 player) {
        // Written only when world.field_9236 is false and before the config check, so disabling
        // inventory ticking clears the ring's active flag.
        if(!world.field_9236) {
          boolean activeInInventory = config.inventoryTickableRepair && player.method_31548().method_7379(stack);
          RepairManager.setRingActive(player, activeInInventory);
        }
          if (!config.inventoryTickableRepair) {
              return; // Early exit if inventory ticking is disabled
          }

          RepairManager.repairItems(player, config.ringRepairInterval, config.ringRepairDurabilityCount);

          if (config.nearbyChestRepairValue) {
              // maxDistanceValue is narrowed by the int cast before it is passed as the distance
              // limit.
              RepairManager.repairItemsNearby(player, world, config.ringRepairInterval, config.ringRepairDurabilityCount, (int) config.maxDistanceValue);
          }

          if (RepairMod.isTrinketsLoaded) {
              RepairManager.repairTrinkets(player, config.ringRepairInterval, config.ringRepairDurabilityCount);
          }
      }
  }

}
