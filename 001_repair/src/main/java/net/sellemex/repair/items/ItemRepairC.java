/*
 * Trinket that, while worn, repairs by one point the first damaged inventory stack and the first
 * damaged equipped trinket whenever field_6012 is a multiple of the Ring interval. A synchronized
 * weak map owned by this instance counts worn copies per wearer; equip raises the count, unequip
 * lowers it, and tick works only while an entry exists.
 */
package net.sellemex.repair.items;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.Trinket;
import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.sellemex.repair.Repairmod;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3545;

public class ItemRepairC implements Trinket {
    /**
     * How many copies each wearer has equipped, so taking one copy off leaves the others working.
     */
    final Map<class_1309, Integer> equippedRingRepair = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void onEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
       // merge puts 1 in place for a new wearer and adds 1 per extra copy, so two copies give 2.
       equippedRingRepair.merge(entity, 1, Integer::sum);
    }

    @Override
    public void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
        class_1657 player = (class_1657)entity;
            
        // Every interval, repair one damaged inventory item and one damaged equipped trinket by one point
        if (equippedRingRepair.containsKey(player) && (player.field_6012 % Repairmod.CONFIG.Ring()) == 0) {
            for (int i = 0; i < player.method_31548().method_5439(); ++i) {
                class_1799 invStack = player.method_31548().method_5438(i);
                if (!invStack.method_7960() && invStack.method_7986()) {
                    invStack.method_7974(invStack.method_7919() - 1);
                    // Only the first qualifying inventory stack is repaired in each interval.
                    break;
                }
            }
                
            TrinketComponent trinketInventory = TrinketsApi.getTrinketComponent(player).get();
            for (int i = 0; i < trinketInventory.getAllEquipped().size(); ++i) {
                class_3545<SlotReference, class_1799> slotStackPair = trinketInventory.getAllEquipped().get(i);
                if (slotStackPair.method_15441().method_7986()) {
                    slotStackPair.method_15441().method_7974(slotStackPair.method_15441().method_7919() - 1);
                    return;
                }
            }
        }
        
    }

    @Override
    public void onUnequip(class_1799 stack, SlotReference slot, class_1309 entity) {
        // Returning null drops the entry: 2 becomes 1, while 1 removes the wearer so tick stops
        // repairing; an absent wearer stays absent.
        equippedRingRepair.computeIfPresent(entity, (wearer, count) -> count > 1 ? count - 1 : null);
    }

}
