// Stand-in for Fabric API's ResourceConditions: a JSON object loads only if every condition in its "fabric:load_conditions" holds.
package net.fabricmc.fabric.api.resource.conditions.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.class_2960;

public final class ResourceConditions {
    public static final String CONDITIONS_KEY = "fabric:load_conditions";
    public static final String CONDITION_ID_KEY = "condition";
    /**
     * The map starts empty, so only conditions added through register are known, where Fabric API
     * also has built-in ones such as fabric:all_mods_loaded.
     */
    private static final Map<class_2960, Predicate<JsonObject>> CONDITIONS = new ConcurrentHashMap<>();

    public static void register(class_2960 id, Predicate<JsonObject> condition) {
        if (CONDITIONS.putIfAbsent(id, condition) != null) {
            throw new IllegalArgumentException("Duplicate resource condition registered with id " + id);
        }
    }

    public static boolean objectMatchesConditions(JsonObject object) {
        JsonArray conditions = object.getAsJsonArray(CONDITIONS_KEY);
        if (conditions == null) {
            return true;
        }
        for (JsonElement element : conditions) {
            JsonObject condition = element.getAsJsonObject();
            class_2960 id = new class_2960(condition.get(CONDITION_ID_KEY).getAsString());
            Predicate<JsonObject> test = CONDITIONS.get(id);
            if (test == null) {
                throw new JsonParseException("Unknown resource condition " + id);
            }
            if (!test.test(condition)) {
                return false;
            }
        }
        return true;
    }
}
