// Stand-in for NeoForge's ICondition: a data file loads only if every condition in its "neoforge:conditions" holds;
// each is decoded by the condition codec registered under its "type".
package net.neoforged.neoforge.common.conditions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface ICondition {
    MapCodec<? extends ICondition> codec();

    boolean test(IContext context);

    static boolean conditionsMatched(JsonObject data, IContext context) {
        JsonArray conditions = data.getAsJsonArray("neoforge:conditions");
        if (conditions == null) {
            return true;
        }
        for (JsonElement element : conditions) {
            JsonObject condition = element.getAsJsonObject();
            MapCodec<? extends ICondition> codec = NeoForgeRegistries.CONDITION_SERIALIZERS.get(ResourceLocation.parse(condition.get("type").getAsString()));
            if (codec == null) {
                throw new JsonParseException("Unknown condition type " + condition.get("type"));
            }
            if (!codec.decode(condition).test(context)) {
                return false;
            }
        }
        return true;
    }

    /** Nothing here reads it. */
    interface IContext {
        IContext EMPTY = new IContext() { };
    }
}
