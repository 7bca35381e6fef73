// Stand-in for Minecraft 1.21.1's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = Registry.byKey(Registries.BLOCK);
    /**
     * Unregistered items give null here; Minecraft gives air.
     */
    public static final Registry<Item> ITEM = Registry.byKey(Registries.ITEM);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = Registry.byKey(Registries.CREATIVE_MODE_TAB);
}
