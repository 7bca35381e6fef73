/*
 * Drives necklace repair while the necklace is worn in a Trinkets slot. onEquip and onUnequip keep
 * a per-wearer count, and tick treats any entry for a class_1657 as worn. In that case tick
 * records activity in RepairManager, then repairs the player's items and trinkets with the
 * necklace interval and count. It also repairs nearby items when config.nearbyChestRepairValue is
 * set. The count lives in this instance, so only callbacks on this object change it.
 */
package net.sellemex.repair.items.trinket;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.Trinket;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.sellemex.repair.config.Config;
import net.sellemex.repair.util.RepairManager;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class RepairNecklaceTrinket implements Trinket {

  /**
   * How many copies each wearer has equipped: onEquip adds one, onUnequip takes one off, and tick
   * reads it for the player it runs for.
   */
  final Map<class_1309, Integer> equippedNecklaceRepair = Collections.synchronizedMap(new WeakHashMap<>());

  Config config = Config.getInstance();

  @Override
  public void onEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
    // merge stores 1 for a wearer with no entry and adds 1 otherwise, so a second equipped copy
    // makes the count 2. The weak map lets the entry go once the wearer is no longer referenced
    // elsewhere.
    equippedNecklaceRepair.merge(entity, 1, Integer::sum);
  }

  @Override
  public void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
    if (entity instanceof class_1657 player) {
      // Written only when field_9236 is false; the repair calls below do not depend on that check.
      if(!player.method_37908().field_9236) {
        RepairManager.setNecklessActive(player, equippedNecklaceRepair.containsKey(player));
      }
      // Presence of a key decides, not its count: one copy or three repair at the same rate.
      if (equippedNecklaceRepair.containsKey(player)) {

        RepairManager.repairItems(player, config.necklaceRepairInterval, config.necklaceRepairDurabilityCount);

        RepairManager.repairTrinkets(player, config.necklaceRepairInterval, config.necklaceRepairDurabilityCount);

        if (config.nearbyChestRepairValue){

          RepairManager.repairItemsNearby(player, player.method_37908(), config.necklaceRepairInterval, config.necklaceRepairDurabilityCount, (int) config.maxDistanceValue);
        }
      }
    }
  }

  @Override
  public void onUnequip(class_1799 stack, SlotReference slot, class_1309 entity) {
    // Returning null from the remapping function removes the entry. A count of 2 drops to 1, and a
    // count of 1 removes the wearer, so the next tick sees no key. Unequipping with no entry does
    // nothing.
    equippedNecklaceRepair.computeIfPresent(entity, (wearer, count) -> count > 1 ? count - 1 : null);
  }
}
