/*
 * Starts a dedicated-server host once, with any config file deleted first, and checks what the mod
 * sets up: registry entries for its items, chest blocks and creative tab, the config condition
 * serializer, the config file written with defaults, and reloading it. The tests share one host
 * and one config file; one test edits that file, and the others read static Config values that
 * each reload overwrites.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.host.NeoForgeHost;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.sellemex.repair.chest.blocks.BlockRepairChest;
import net.sellemex.repair.chest.registers.RepairChestReg;
import net.sellemex.repair.config.Config;
import net.sellemex.repair.registers.RepairItems;
import net.sellemex.repair.util.RepairManager;

/** The start without Curios and Ohmega, the config file, the reload command and the config condition. */
class StartTest {
    static NeoForgeHost host;

    @BeforeAll
    static void start() throws Exception {
        host = Game.start(Dist.DEDICATED_SERVER);
    }

    @Test
    void startRegistersItemsChestsTabAndCondition() {
        assertEquals(ResourceLocation.fromNamespaceAndPath("repair_mod", "repair_necklace"), BuiltInRegistries.ITEM.getKey(RepairItems.NECKLESS_OF_REPAIR.get()));
        assertEquals(RepairItems.TALISMAN_OF_REPAIR.get(), Game.modItem("repair_talisman").getItem());
        for (String chest : List.of("talisman_chest", "neckless_chest", "ring_chest")) {
            Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("repair_mod", chest));
            assertInstanceOf(BlockRepairChest.class, block);
            assertInstanceOf(BlockItem.class, Game.modItem(chest).getItem());
            assertEquals(Game.modItem(chest).getItem(), block.asItem());
            // Every chest block must be accepted by the one shared chest block-entity type.
            assertTrue(RepairChestReg.CHEST_TILE_TYPE.get().isValid(block.defaultBlockState()));
        }
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("repair_mod", "repair_items"));
        assertEquals(RepairItems.RING_OF_REPAIR.get(), tab.getIconItem().getItem());
        // The tab is placed right after the vanilla combat tab.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
        assertEquals(List.of(RepairItems.RING_OF_REPAIR.get(), RepairItems.TALISMAN_OF_REPAIR.get(), RepairItems.NECKLESS_OF_REPAIR.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertEquals(RepairItems.CONFIG_CONDITION_CODEC.get(),
                net.neoforged.neoforge.registries.NeoForgeRegistries.CONDITION_SERIALIZERS.get(ResourceLocation.fromNamespaceAndPath("repair_mod", "config_condition")));
    }

    @Test
    void configIsWrittenWithDefaultsReadClampedAndReloaded() throws Exception {
        String toml = Files.readString(Game.CONFIG);
        // The default comment shows the file was written on this start, since Game.start deleted
        // any earlier file.
        assertTrue(toml.contains("#Enables the old way of repairing items (All at once). [Default: false]"));
        assertTrue(Config.inventoryTickableValue);
        assertTrue(RepairManager.inventoryTickable);
        assertEquals(20, Config.repairRingTick);
        assertEquals(5.0, Config.maxDistanceValue);

        Game.editConfig("MaxDistance = 5.0", "MaxDistance = 30.0");
        Game.editConfig("\"Inventory Tickable\" = true", "\"Inventory Tickable\" = false");
        Game.editConfig("RepairTick = 20", "RepairTick = 0");
        host.tick();
        assertEquals(20.0, Config.maxDistanceValue);
        assertFalse(RepairManager.inventoryTickable);
        assertEquals(1, Config.repairRingTick);
        // After one tick, MaxDistance 30.0 reads back as 20.0 and is written so into the file, and
        // RepairTick 0 reads as 1: values out of range are pulled to the bound they cross rather
        // than rejected.
        assertTrue(Files.readString(Game.CONFIG).contains("MaxDistance = 20.0"));

        Game.editConfig("\"Inventory Tickable\" = false", "\"Inventory Tickable\" = \"yes\"");
        host.tick();
        // A string where a boolean belongs does not count as false; the value goes back to true,
        // the default read above.
        assertTrue(RepairManager.inventoryTickable);
    }

    @Test
    void reloadCommandReloadsTheValues() throws Exception {
        // Setting the field by hand shows the command rereads the file: 99 goes back to 30, the
        // value the file holds.
        Config.repairTalismanTick = 99;
        assertEquals(List.of("Configuration reloaded successfully!"), host.command("reload_repair_mod"));
        assertEquals(30, Config.repairTalismanTick);
    }

    @Test
    void configConditionMatchesTheNamedValue() {
        assertTrue(loads("oldWay", false));
        assertFalse(loads("oldWay", true));
        assertTrue(loads("inventoryTickable", Config.inventoryTickableValue));
        // oldWay is false by default, so only expected false matches; an unknown key does not
        // match expected true.
        assertFalse(loads("noSuchKey", true));
    }

    private static boolean loads(String key, boolean expected) {
        // Wraps one config condition in a neoforge:conditions list and asks NeoForge whether every
        // listed condition matches, with an empty context.
        return ICondition.conditionsMatched(JsonParser.parseString("{\"neoforge:conditions\": [{\"type\": \"repair_mod:config_condition\", "
                + "\"config_key\": \"" + key + "\", \"expected_value\": " + expected + "}]}").getAsJsonObject(), ICondition.IContext.EMPTY);
    }
}
