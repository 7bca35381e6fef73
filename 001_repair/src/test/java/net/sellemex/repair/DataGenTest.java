/*
 * Runs the data generator into a temporary folder and parses the JSON it writes. Each of the three
 * items must get an item model with parent minecraft:item/generated and its own layer0 texture,
 * and a recipe whose result is that item. Patterns are compared as JSON text, so row order and the
 * spaces inside a row both count.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.host.FabricHost;

/** The data run: item models and shaped recipes under repair-mod. */
class DataGenTest {
    @Test
    void dataRunWritesModelsAndRecipes(@TempDir Path out) throws Exception {
        FabricHost.dataRun(out);
        for (String item : new String[] {"ring_of_repair", "repair_talisman", "repair_necklace"}) {
            JsonObject model = read(out.resolve("assets/repair-mod/models/item/" + item + ".json"));
            assertEquals("minecraft:item/generated", model.get("parent").getAsString());
            assertEquals("repair-mod:item/" + item, model.getAsJsonObject("textures").get("layer0").getAsString());
            JsonObject recipe = read(out.resolve("data/repair-mod/recipes/" + item + ".json"));
            assertEquals("repair-mod:" + item, recipe.getAsJsonObject("result").get("item").getAsString());
        }
        JsonObject talisman = read(out.resolve("data/repair-mod/recipes/repair_talisman.json"));
        assertEquals("[\"CSC\",\"CPC\",\"CAC\"]", talisman.get("pattern").toString());
        assertEquals("minecraft:anvil", talisman.getAsJsonObject("key").getAsJsonObject("A").get("item").getAsString());
        JsonObject necklace = read(out.resolve("data/repair-mod/recipes/repair_necklace.json"));
        assertEquals("[\"LTL\",\"NSN\",\"LRL\"]", necklace.get("pattern").toString());
        // Key R resolves to the ring item, so the necklace recipe takes a ring as an ingredient.
        assertEquals("repair-mod:ring_of_repair", necklace.getAsJsonObject("key").getAsJsonObject("R").get("item").getAsString());
        JsonObject ring = read(out.resolve("data/repair-mod/recipes/ring_of_repair.json"));
        // The middle row "G G" keeps its centre slot empty.
        assertEquals("[\"EDE\",\"G G\",\"IAI\"]", ring.get("pattern").toString());
    }

    /**
     * Throws if the file is missing or does not hold a JSON object, which fails the test.
     */
    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
