// Stand-in for Minecraft 1.21.1's Item: properties, the inventory tick and the description id.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Each block's item. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final int maxDamage;

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
    }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    @Override
    public Item asItem() {
        return this;
    }

    public static class Properties {
        private int maxDamage;

        /**
         * Ignored here; Minecraft sets the maximum stack size.
         */
        public Properties stacksTo(int maxStackSize) {
            return this;
        }

        /**
         * Minecraft also limits the stack to one; here only max damage is kept.
         */
        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
