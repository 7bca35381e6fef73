// Stand-in for Minecraft 1.21.1's Items: the vanilla items the mod and the host use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item EMERALD = register("emerald", 0);
    public static final Item DIAMOND = register("diamond", 0);
    public static final Item GOLD_INGOT = register("gold_ingot", 0);
    public static final Item IRON_INGOT = register("iron_ingot", 0);
    public static final Item IRON_BLOCK = register("iron_block", 0);
    public static final Item COPPER_INGOT = register("copper_ingot", 0);
    public static final Item STRING = register("string", 0);
    public static final Item PAPER = register("paper", 0);
    public static final Item CHAIN = register("chain", 0);
    public static final Item NETHERITE_INGOT = register("netherite_ingot", 0);
    public static final Item NETHER_STAR = register("nether_star", 0);
    public static final Item CHEST = register("chest", 0);
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", 1561);

    private static Item register(String name, int maxDamage) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties().durability(maxDamage)));
    }
}
