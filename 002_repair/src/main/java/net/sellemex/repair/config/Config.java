/*
 * Builds the mod's config spec in a static initializer and copies the current values into plain
 * static fields whenever a config event arrives. Other code, such as BlockRepairChest, reads the
 * plain fields rather than the spec handles. loadConfig also pushes the two feature flags into
 * RepairManager. Until the first load, the plain fields hold Java defaults: zero and false.
 */
package net.sellemex.repair.config;

import net.sellemex.repair.RepairMod;
import net.sellemex.repair.util.RepairManager;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "repair_mod", bus = EventBusSubscriber.Bus.MOD)
public class Config {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * These handles are non-final because the static block assigns them.
     */
    public static ModConfigSpec.BooleanValue inventoryTickable;
    public static ModConfigSpec.BooleanValue nearbyChestRepair;
    /**
     * Static initializers run in textual order, so OldWay is defined at the top level before
     * anything in the static block.
     */
    public static ModConfigSpec.BooleanValue oldWay = BUILDER
            .comment("Enables the old way of repairing items (All at once). [Default: false]")
            .define("OldWay", false);
    public static final ModConfigSpec.DoubleValue maxDistance;
    public static final ModConfigSpec.IntValue talismanRepairInterval;
    public static final ModConfigSpec.IntValue talismanRepairDurabilityCount;
    public static final ModConfigSpec.IntValue necklaceRepairInterval;
    public static final ModConfigSpec.IntValue necklaceRepairDurabilityCount;
    public static final ModConfigSpec.IntValue ringRepairInterval;
    public static final ModConfigSpec.IntValue ringRepairDurabilityCount;
    public static final ModConfigSpec SPEC;

    /**
     * Cached copies written only by loadConfig; they stay false or 0.0 until it first runs.
     */
    public static boolean inventoryTickableValue;
    public static boolean nearbyChestRepairValue;
    public static boolean oldWayValue;
    public static double maxDistanceValue;

    /**
     * Intervals are in game ticks, because BlockRepairChest passes them straight to scheduleTick.
     */
    public static int repairTalismanTick;
    public static int repairNecklaceTick;
    public static int repairRingTick;
    public static int repairRingDurability;
    public static int repairNecklaceDurability;
    public static int repairTalismanDurability;

    public Config() {
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        loadConfig();
    }

    @SubscribeEvent
    public static void onFileChange(final ModConfigEvent.Reloading event) {
        loadConfig();
        RepairMod.LOGGER.debug("OnFileChange: Config: Reloading config file {}", "repair_mod");
    }

    /**
     * Lets other code re-read the values without waiting for a config event.
     */
    public static void reloadConfig() {
        loadConfig();
        RepairMod.LOGGER.debug("ReloadCalled: Config: Reloading config file {}", "repair_mod");
    }

    private static void loadConfig() {
        RepairMod.LOGGER.debug("Config:Loading config file {}", "repair_mod");
        oldWayValue = oldWay.get();
        inventoryTickableValue = inventoryTickable.get();
        nearbyChestRepairValue = nearbyChestRepair.get();
        maxDistanceValue = maxDistance.get();
        repairTalismanTick = talismanRepairInterval.get();
        repairTalismanDurability = talismanRepairDurabilityCount.get();
        repairRingTick = ringRepairInterval.get();
        repairRingDurability = ringRepairDurabilityCount.get();
        repairNecklaceTick = necklaceRepairInterval.get();
        repairNecklaceDurability = necklaceRepairDurabilityCount.get();
        // Copies the flags into RepairManager so its checks see the same values as Config.
        RepairManager.inventoryTickable = inventoryTickableValue;
        RepairManager.repairNearbyChestInv = nearbyChestRepairValue;

        RepairMod.LOGGER.debug("Config:Loaded config file invTick: {} and nearChest: {}", inventoryTickableValue, nearbyChestRepairValue);
    }

    static {
        // isCuriosLoaded is read once, when this class initializes, so its value at that moment
        // fixes the default. With Curios present, Inventory Tickable defaults to false; without
        // it, the default is true.
        if (RepairMod.isCuriosLoaded) {
            inventoryTickable = BUILDER
                    .comment("Enables the inventory tickable feature for the repair items. [Default: true] if no curios.")
                    .define("Inventory Tickable", false);
        } else {
            inventoryTickable = BUILDER.comment("Enables the inventory tickable feature for the repair items. [Default: true] if no curios.").define("Inventory Tickable", true);
        }

        // push opens the Chest Repair section, which holds Nearby Inventory Repair and then the
        // MaxDistance subsection.
        nearbyChestRepair = BUILDER
                .comment("Enables the repair feature for items in nearby chests/inventory's. [Default: false]").push("Chest Repair")
                .define("Nearby Inventory Repair", false);

        // The distance is clamped to 0–20, with 5.0 used when the value is missing or out of
        // range.
        maxDistance = BUILDER
                .comment("Maximum distance from player to chest to repair items in.")
                .push("MaxDistance [Default: 5.0]")
                .defineInRange("MaxDistance", 5d, 0d, 20d);

        // pop(2) closes MaxDistance and Chest Repair, returning to the top level before the Talisman
        // section; each later pop(2) closes the RepairDurability subsection and the item section.
        talismanRepairInterval = BUILDER.pop(2)
                        .comment("Delay between Talisman of repair trying to repair player items while in a player's inventory [Default: 30]")
                        .push("Talisman")
                        .defineInRange("RepairTick", 30, 1, Integer.MAX_VALUE);
        // Each RepairDurability value sits in its own subsection inside the item section; its
        // minimum of 1 means every repair step removes at least one point of damage.
        talismanRepairDurabilityCount = BUILDER
                        .comment("How much durability the items repair at a time")
                        .push("RepairDurability [Default: 1]")
                        .defineInRange("RepairDurability", 1, 1, Integer.MAX_VALUE);
        // The Necklace interval defaults to 10 ticks, and like the other intervals it has a
        // minimum of 1, so scheduleTick always gets a positive delay.
        necklaceRepairInterval = BUILDER.pop(2)
                        .comment("Delay between Necklace of repair trying to repair player items while in a player's inventory [Default: 15]")
                        .push("Necklace")
                        .defineInRange("RepairTick", 10, 1, Integer.MAX_VALUE);
        necklaceRepairDurabilityCount = BUILDER
                        .comment("How much durability the items repair at a time")
                        .push("RepairDurability [Default: 1]")
                        .defineInRange("RepairDurability", 1, 1, Integer.MAX_VALUE);
        ringRepairInterval = BUILDER.pop(2)
                        .comment("Delay between Ring of repair trying to repair player items while in a player's inventory [Default: 30]")
                        .push("Ring")
                        .defineInRange("RepairTick", 20, 1, Integer.MAX_VALUE);
        // The Ring section mirrors Talisman and Necklace: an interval defaulting to 20 ticks and a
        // durability step defaulting to 1.
        ringRepairDurabilityCount = BUILDER
                        .comment("How much durability the items repair at a time")
                        .push("RepairDurability [Default: 1]")
                        .defineInRange("RepairDurability", 1, 1, Integer.MAX_VALUE);

        // SPEC has to be built after every define call, because values defined later would not be
        // part of it.
        SPEC = BUILDER.build();
    }
}
