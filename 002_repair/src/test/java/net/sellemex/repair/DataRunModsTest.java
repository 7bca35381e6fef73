/*
 * Runs the mod's data generation into a JUnit temporary directory and parses the output back with
 * Gson to check single values: lang entries, an item model texture, three recipes and the Curios
 * slot and entity files. Each check opens one file by its path under assets or data, so a file
 * written to another path fails with a read exception rather than an assertion.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.neoforged.host.NeoForgeHost;

/** The data run, with every mod installed: lang, item models, recipes and Curios slots. */
class DataRunModsTest {
    @Test
    void dataRunWritesLangModelsRecipesAndCuriosFiles(@TempDir Path out) throws Exception {
        NeoForgeHost.dataRun(out);
        JsonObject lang = read(out.resolve("assets/repair_mod/lang/en_us.json"));
        assertEquals("Ring of Repair Chest", lang.get("block.repair_mod.ring_chest").getAsString());
        assertEquals("Talisman of Repair", lang.get("item.repair_mod.repair_talisman").getAsString());
        assertEquals("Repair Items", lang.get("creative_tab.repair_mod.repair_items").getAsString());
        assertEquals("repair_mod:item/repair_necklace",
                read(out.resolve("assets/repair_mod/models/item/repair_necklace.json")).getAsJsonObject("textures").get("layer0").getAsString());
        JsonObject ring = read(out.resolve("data/repair_mod/recipe/ring_of_repair.json"));
        // The pattern array is compared as JSON text, so both row order and spaces inside rows
        // must match.
        assertEquals("[\"EDE\",\"I I\",\"GGG\"]", ring.get("pattern").toString());
        assertEquals("repair_mod:ring_of_repair", ring.getAsJsonObject("result").get("id").getAsString());
        JsonObject chest = read(out.resolve("data/repair_mod/recipe/repair_talisman_chest.json"));
        // The chest recipe's P key must be the planks tag rather than one item.
        assertEquals("minecraft:planks", chest.getAsJsonObject("key").getAsJsonObject("P").get("tag").getAsString());
        assertEquals("repair_mod:repair_talisman", chest.getAsJsonObject("key").getAsJsonObject("I").get("item").getAsString());
        JsonObject fromChest = read(out.resolve("data/repair_mod/recipe/repair_neckless_chest_from_chest.json"));
        assertEquals("[{\"item\":\"repair_mod:repair_necklace\"},{\"item\":\"minecraft:chest\"}]", fromChest.get("ingredients").toString());
        assertEquals("repair_mod:neckless_chest", fromChest.getAsJsonObject("result").get("id").getAsString());
        for (String slot : new String[] {"ring", "belt", "necklace"}) {
            assertEquals(2, read(out.resolve("data/repair_mod/curios/slots/" + slot + ".json")).get("size").getAsInt());
        }
        // Compared as text, so the slot names must appear in this order.
        assertEquals("[\"ring\",\"belt\",\"necklace\"]", read(out.resolve("data/repair_mod/curios/entities/slots.json")).get("slots").toString());
    }

    private static JsonObject read(Path file) throws Exception {
        // Throws rather than returning null if the file is missing or its root is not a JSON
        // object.
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
