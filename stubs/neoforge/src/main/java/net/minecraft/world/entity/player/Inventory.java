// Stand-in for Minecraft 1.21.1's Inventory: 41 slots (36 main, 0-8 the hotbar; 4 armor; 1 offhand) and the selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public int selected;

    public Inventory() {
        super(41);
    }

    /** A non-empty stack of the same item and damage. */
    public boolean contains(ItemStack stack) {
        // Minecraft compares every component, not only damage.
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack own = getItem(i);
            if (!own.isEmpty() && own.getItem() == stack.getItem() && own.getDamageValue() == stack.getDamageValue()) {
                return true;
            }
        }
        return false;
    }
}
