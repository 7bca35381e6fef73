/*
 * Binds each of the three repair items to its own trinket object through TrinketsApi, and
 * RepairMod calls init only when the trinkets mod is loaded, so this API is reached only when
 * present.
 */
package net.sellemex.repair.compat;

import dev.emi.trinkets.api.TrinketsApi;

import net.sellemex.repair.items.trinket.RepairNecklaceTrinket;
import net.sellemex.repair.items.trinket.RepairRingTrinket;
import net.sellemex.repair.items.trinket.RepairTalismanTrinket;
import net.sellemex.repair.registers.ModItem;

public class TrinketCompat {
	public static void init() {
		TrinketsApi.registerTrinket(ModItem.REPAIR_NECKLACE, new RepairNecklaceTrinket());
		TrinketsApi.registerTrinket(ModItem.REPAIR_TALISMAN, new RepairTalismanTrinket());
		TrinketsApi.registerTrinket(ModItem.REPAIR_RING, new RepairRingTrinket());
	}
}
