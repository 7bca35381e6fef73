// Stand-in for the Ohmega API's accessory container: a player's accessory slots; an accessory item put in or taken out
// gets onEquip or onUnequip.
package com.swacky.ohmega.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AccessoryContainer {
    private final Player player;
    private final List<ItemStack> stacks = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));

    AccessoryContainer(Player player) {
        this.player = player;
    }

    public List<ItemStack> getStacks() {
        return Collections.unmodifiableList(stacks);
    }

    public void setStack(int slot, ItemStack stack) {
        if (stacks.get(slot).getItem() instanceof IAccessory old) {
            old.onUnequip(player, stacks.get(slot));
        }
        stacks.set(slot, stack);
        if (stack.getItem() instanceof IAccessory accessory) {
            accessory.onEquip(player, stack);
        }
    }
}
