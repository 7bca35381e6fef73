// Stand-in for Trinkets' Trinket: what an item does while worn.
package dev.emi.trinkets.api;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

public interface Trinket {
    default void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
    }

    default void onEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
    }

    default void onUnequip(class_1799 stack, SlotReference slot, class_1309 entity) {
    }
}
