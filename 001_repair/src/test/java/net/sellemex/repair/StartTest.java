/*
 * Starts the game once without Trinkets and checks item and tab registration, the config file and
 * its reload command, and the config resource condition. The host is shared, so a test that
 * changes a value through Game.setConfig sets it back afterwards to keep the defaults for the
 * others. loads wraps one config condition the way a data file carries it and asks Fabric whether
 * it matches, so a condition can be checked without loading any data.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.fabricmc.host.FabricHost;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.sellemex.repair.config.Config;
import net.sellemex.repair.registers.ModItem;
import net.sellemex.repair.util.ConfigCondition;

/** The start without Trinkets, the config file, the reload command and the config condition. */
class StartTest {
    static FabricHost host;

    @BeforeAll
    static void start() throws Exception {
        // Game.start deletes the config file, so the first test reads a freshly written default
        // file.
        host = Game.start();
    }

    @Test
    void startRegistersItemsTabAndNoTrinketsCompat() {
        assertFalse(RepairMod.isTrinketsLoaded);
        for (String path : List.of("ring_of_repair", "repair_talisman", "repair_necklace")) {
            assertEquals(new class_2960("repair-mod", path), class_7923.field_41178.method_10221(Game.modItem(path).method_7909()));
        }
        class_1761 tab = class_7923.field_44687.method_10223(new class_2960("repair-mod", "repair_mod"));
        assertEquals("itemgroup.repair_mod", tab.method_7737().method_10851());
        assertEquals(ModItem.REPAIR_TALISMAN, tab.method_7747().method_7909());
        assertEquals(List.of(ModItem.REPAIR_RING, ModItem.REPAIR_TALISMAN, ModItem.REPAIR_NECKLACE),
                tab.method_47313().stream().map(class_1799::method_7909).toList());
    }

    @Test
    void firstStartWritesDefaultsAndPresentFileIsRead() throws Exception {
        JsonObject written = JsonParser.parseString(Files.readString(Game.CONFIG)).getAsJsonObject();
        assertTrue(written.get("inventoryTickableRepair").getAsBoolean());
        assertEquals(30, written.get("ringRepairInterval").getAsInt());
        // setConfig rewrites the file and runs the reload command, so the new value must reach
        // Config.getInstance().
        Game.setConfig(host, "talismanRepairInterval", 12);
        assertEquals(12, Config.getInstance().talismanRepairInterval);
        // Set back because the host is shared with the other tests.
        Game.setConfig(host, "talismanRepairInterval", 30);

        // A file without some keys, as from an older version, is read at start with defaults for them.
        written.remove("inventoryTickableRepair");
        written.remove("ringRepairInterval");
        Files.writeString(Game.CONFIG, written.toString());
        // A fresh Config loading the trimmed file must fill the missing keys with defaults and
        // write them back into the file.
        Config started = new Config();
        started.loadConfig();
        assertTrue(started.inventoryTickableRepair);
        assertEquals(30, started.ringRepairInterval);
        assertTrue(JsonParser.parseString(Files.readString(Game.CONFIG)).getAsJsonObject().has("ringRepairInterval"));
    }

    @Test
    void outOfRangeValuesAreClampedAndWrittenBack() throws Exception {
        // Out-of-range values are clamped: interval 90 becomes 60, count 0 becomes 1, distance
        // 30.0 becomes 20.0, and the clamped values are saved to the file as well.
        Game.setConfig(host, "ringRepairInterval", 90);
        Game.setConfig(host, "necklaceRepairDurabilityCount", 0);
        Game.setConfig(host, "maxDistanceValue", 30.0);
        Config config = Config.getInstance();
        assertEquals(60, config.ringRepairInterval);
        assertEquals(1, config.necklaceRepairDurabilityCount);
        assertEquals(20.0, config.maxDistanceValue);
        JsonObject saved = JsonParser.parseString(Files.readString(Game.CONFIG)).getAsJsonObject();
        assertEquals(60, saved.get("ringRepairInterval").getAsInt());
        assertEquals(20.0, saved.get("maxDistanceValue").getAsDouble());
        // Only ringRepairInterval is set back; the count and distance keep their clamped values
        // for later tests.
        Game.setConfig(host, "ringRepairInterval", 30);
    }

    @Test
    void reloadCommandNeedsLevelTwoAndSurvivesABrokenFile() throws Exception {
        // Permission level 1 is refused with a CommandSyntaxException, while level 2 runs the
        // command.
        assertThrows(CommandSyntaxException.class, () -> host.command("reload_repair-mod", 1));
        // A file that is not valid JSON still gives the success message, and ringRepairInterval
        // reads 30 afterwards.
        Files.writeString(Game.CONFIG, "{ broken");
        assertEquals(List.of("Configuration for repair-mod reloaded successfully."), host.command("reload_repair-mod", 2));
        assertEquals(30, Config.getInstance().ringRepairInterval);
        // With the file deleted, the reload writes it again.
        Files.delete(Game.CONFIG);
        host.command("reload_repair-mod", 2);
        assertTrue(Files.exists(Game.CONFIG));
    }

    @Test
    void configConditionMatchesTheNamedValue() {
        // oldWay is false by default, so only a condition expecting false matches; a key the
        // config does not have never matches, even when true is expected.
        assertTrue(loads("oldWay", false));
        assertFalse(loads("oldWay", true));
        assertTrue(loads("inventoryTickableRepair", true));
        assertFalse(loads("noSuchKey", true));
    }

    private static boolean loads(String key, boolean expected) {
        // The condition id goes under CONDITION_ID_KEY next to the condition's own parameters,
        // inside a one-element array under CONDITIONS_KEY.
        ConfigCondition condition = ConfigCondition.of(key, expected);
        JsonObject json = new JsonObject();
        json.addProperty(ResourceConditions.CONDITION_ID_KEY, condition.getConditionId().toString());
        condition.writeParameters(json);
        JsonArray conditions = new JsonArray();
        conditions.add(json);
        JsonObject data = new JsonObject();
        data.add(ResourceConditions.CONDITIONS_KEY, conditions);
        return ResourceConditions.objectMatchesConditions(data);
    }
}
