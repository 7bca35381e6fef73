/*
 * The three repair chest kinds; VALUES caches values() to avoid copying the array.
 */
package net.sellemex.repair.chest.blocks;

public enum EnumRepairChest {
    TALISMAN_CHEST,
    NECKLESS_CHEST,
    RING_CHEST;

    public static final EnumRepairChest[] VALUES = EnumRepairChest.values();
}
