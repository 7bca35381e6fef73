// Stand-in for Minecraft 1.20.1's Items (intermediary class_1802): the vanilla items the mod and the host use.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_22020 = register("netherite_ingot", 0);
    public static final class_1792 field_23983 = register("chain", 0);
    public static final class_1792 field_27022 = register("copper_ingot", 0);
    public static final class_1792 field_8137 = register("nether_star", 0);
    public static final class_1792 field_8276 = register("string", 0);
    public static final class_1792 field_8407 = register("paper", 0);
    public static final class_1792 field_8477 = register("diamond", 0);
    public static final class_1792 field_8620 = register("iron_ingot", 0);
    public static final class_1792 field_8687 = register("emerald", 0);
    public static final class_1792 field_8695 = register("gold_ingot", 0);
    public static final class_1792 field_8782 = register("anvil", 0);
    /** DIAMOND_PICKAXE, a damageable tool. */
    public static final class_1792 field_8377 = register("diamond_pickaxe", 1561);

    /**
     * Each item is a plain item with only max damage set, where Minecraft's anvil is a block item
     * and the pickaxe a tool.
     */
    private static class_1792 register(String name, int maxDamage) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(name),
                new class_1792(new class_1792.class_1793().method_7895(maxDamage)));
    }
}
