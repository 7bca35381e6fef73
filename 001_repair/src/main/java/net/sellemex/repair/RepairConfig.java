/*
 * Holds the repair settings with their defaults and allowed ranges; owo's @Config builds the
 * ItemReparirConf wrapper around it and @Modmenu lists it under the mod id.
 */
package net.sellemex.repair;

import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Modmenu;
import io.wispforest.owo.config.annotation.RangeConstraint;

@Modmenu(modId = RepairMod.MODID)
@Config(name = "item-repair-conf", wrapperName = "ItemReparirConf")
public class RepairConfig {
    /**
     * A minimum of 1 keeps the tick modulo that uses this interval from dividing by zero.
     */
    @RangeConstraint(min = 1, max = 60)
    public int Necklace = 15;

    @RangeConstraint(min = 1, max = 5)
    public int NecklaceRepairLvl = 1;

    @RangeConstraint(min = 1, max = 60)
    public int Ring = 30;

    @RangeConstraint(min = 1, max = 5)
    public int RingRepairLvl = 1;

    @RangeConstraint(min = 1, max = 60)
    public int Talisman = 30;

    @RangeConstraint(min = 1, max = 5)
    public int TalismanRepairLvl = 1;

}
