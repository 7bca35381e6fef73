// Stand-in for the Ohmega API's accessory container: a player's accessory slots.
package com.swacky.ohmega.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class AccessoryContainer {
    private final List<ItemStack> stacks = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));

    public List<ItemStack> getStacks() {
        return Collections.unmodifiableList(stacks);
    }

    public void setStack(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }
}
