/*
 * Drives talisman repair while the talisman is worn in a Trinkets slot. onEquip and onUnequip
 * count copies per wearer in this instance, and tick, for a class_1657, treats any entry as worn.
 * tick then records activity through RepairManager.setTalismanActive and repairs the player's
 * items and trinkets with the talisman interval and count. It also repairs nearby items within
 * maxDistanceValue when config.nearbyChestRepairValue is set.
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

public class RepairTalismanTrinket implements Trinket {

  /**
   * How many copies each wearer has equipped: onEquip adds one, onUnequip takes one off, and tick
   * reads it for the player it runs for.
   */
  final Map<class_1309, Integer> equippedTalismanRepair = Collections.synchronizedMap(new WeakHashMap<>());

  Config config = Config.getInstance();

  @Override
  public void onEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
    // merge starts an absent wearer at 1 and adds 1 for each further copy.
    equippedTalismanRepair.merge(entity, 1, Integer::sum);
  }

  @Override
  public void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
    if (entity instanceof class_1657 player) {
      if(!player.method_37908().field_9236) {
        // The flag is updated only when field_9236 is false; the repair calls below do not check
        // it.
        RepairManager.setTalismanActive(player, equippedTalismanRepair.containsKey(player));
      }
      // Only the presence of the key matters here, so two talismans repair no faster than one.
      if (equippedTalismanRepair.containsKey(player)) {

        RepairManager.repairItems(player, config.talismanRepairInterval, config.talismanRepairDurabilityCount);

        RepairManager.repairTrinkets(player, config.talismanRepairInterval, config.talismanRepairDurabilityCount);

        if (config.nearbyChestRepairValue){

          RepairManager.repairItemsNearby(player, player.method_37908(), config.talismanRepairInterval, config.talismanRepairDurabilityCount, (int) config.maxDistanceValue);
        }
      }
    }
  }

  @Override
  public void onUnequip(class_1799 stack, SlotReference slot, class_1309 entity) {
    // The remapping returns null at a count of 1, which removes the entry; higher counts drop by
    // one. A wearer with no entry is left unchanged.
    equippedTalismanRepair.computeIfPresent(entity, (wearer, count) -> count > 1 ? count - 1 : null);
  }
}
