/*
 * Registers one item group with id repair-mod:repair_mod, listing the ring, talisman and necklace
 * in that order, with a talisman stack as its icon. The group is built and registered during
 * static initialization, and register() only logs. Reading ModItem's constants here initializes
 * ModItem if it has not run yet.
 */
package net.sellemex.repair.registers;

import net.sellemex.repair.RepairMod;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroup {
  public static final class_1761 REPAIR_MOD = class_2378.method_10230(class_7923.field_44687, new class_2960("repair-mod", "repair_mod"),
          FabricItemGroup.builder().method_47321(class_2561.method_43471("itemgroup.repair_mod"))
                  .method_47320(() -> new class_1799(ModItem.REPAIR_TALISMAN)).method_47317((displayContext, entries) -> {
                      entries.method_45421(ModItem.REPAIR_RING);
                      entries.method_45421(ModItem.REPAIR_TALISMAN);
                      entries.method_45421(ModItem.REPAIR_NECKLACE);
                  }).method_47324());

  public static void register() {
    RepairMod.LOGGER.info("Registering Groups for repair-mod");

  }
}
