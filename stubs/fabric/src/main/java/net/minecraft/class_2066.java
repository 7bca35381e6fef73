// Stand-in for Minecraft 1.20.1's InventoryChangedCriterion (intermediary class_2066).
package net.minecraft;

public class class_2066 {
    /** Conditions: the player holds an item. */
    public static class class_2068 implements class_184 {
    }
}
