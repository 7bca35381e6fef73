// Stand-in for Minecraft 1.20.1's ShapedRecipeJsonBuilder (intermediary class_2447): refuses a recipe with no unlock criterion.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class class_2447 {
    private final class_7800 category;
    private final class_1792 output;
    private final List<String> pattern = new ArrayList<>();
    private final Map<Character, class_1792> inputs = new LinkedHashMap<>();
    private final Map<String, class_184> criteria = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1792 output) {
        this.category = category;
        this.output = output;
    }

    public static class_2447 method_10437(class_7800 category, class_1935 output) {
        return new class_2447(category, output.method_8389());
    }

    public class_2447 method_10439(String row) {
        // Minecraft throws IllegalArgumentException on rows of unequal width, but this stub keeps
        // them.
        pattern.add(row);
        return this;
    }

    public class_2447 method_10434(Character c, class_1935 item) {
        // A repeated symbol replaces its item here, where Minecraft throws.
        inputs.put(c, item.method_8389());
        return this;
    }

    public class_2447 method_10429(String name, class_184 conditions) {
        criteria.put(name, conditions);
        return this;
    }

    public void method_17972(Consumer<class_2444> exporter, class_2960 recipeId) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + recipeId);
        }
        // This stub does not check that pattern symbols and keys match, a check Minecraft makes.
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category.name);
        JsonArray rows = new JsonArray();
        pattern.forEach(rows::add);
        json.add("pattern", rows);
        JsonObject key = new JsonObject();
        inputs.forEach((c, item) -> key.add(c.toString(), itemJson(item)));
        json.add("key", key);
        json.add("result", itemJson(output));
        exporter.accept(new class_2444() {
            @Override
            public JsonObject method_17799() {
                return json;
            }

            @Override
            public class_2960 method_10417() {
                return recipeId;
            }
        });
    }

    private static JsonObject itemJson(class_1792 item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", class_7923.field_41178.method_10221(item).toString());
        return json;
    }
}
