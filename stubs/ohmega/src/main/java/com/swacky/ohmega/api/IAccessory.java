// Stand-in for the Ohmega API's IAccessory: an item that works from an accessory slot.
package com.swacky.ohmega.api;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IAccessory {
    default AccessoryType getType() {
        return AccessoryType.NORMAL;
    }

    default void tick(Player player, ItemStack stack) {
    }

    default void onEquip(Player player, ItemStack stack) {
    }

    default void onUnequip(Player player, ItemStack stack) {
    }
}
