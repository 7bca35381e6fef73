/*
 * Registers the three repair items under the "repair-mod" namespace. Registration happens in the
 * static field initializers, in the order ring, talisman, necklace, when the class is first
 * initialized. register() only logs, and calling it is what forces that initialization.
 */
package net.sellemex.repair.registers;

import net.sellemex.repair.RepairMod;
import net.sellemex.repair.items.RepairNecklace;
import net.sellemex.repair.items.RepairRing;
import net.sellemex.repair.items.RepairTalisman;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItem {
  @SuppressWarnings("SameParameterValue")
  private static class_1792 registerItem(String name, class_1792 item) {
    // Returns the result of class_2378.method_10230, which the constants below store.
    return class_2378.method_10230(class_7923.field_41178, new class_2960("repair-mod", name), item);
  }

  public static void register() {

    RepairMod.LOGGER.info("Registering Mod Items for repair-mod");

  }

  /**
   * Each constant's id string is fixed here and differs from the field name, for example
   * REPAIR_RING is "ring_of_repair".
   */
  public static final class_1792 REPAIR_RING= registerItem("ring_of_repair", new RepairRing());
  public static final class_1792 REPAIR_TALISMAN= registerItem("repair_talisman", new RepairTalisman());
  public static final class_1792 REPAIR_NECKLACE= registerItem("repair_necklace", new RepairNecklace());


}
