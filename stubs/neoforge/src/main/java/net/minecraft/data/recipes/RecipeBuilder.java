// Stand-in for Minecraft 1.21.1's RecipeBuilder: result, unlock criteria and saving; a recipe with no criterion is refused.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final Map<String, Criterion> criteria = new LinkedHashMap<>();

    protected RecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.asItem();
    }

    public RecipeBuilder unlockedBy(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Saved under the result's id. */
    public void save(RecipeOutput output) {
        save(output, BuiltInRegistries.ITEM.getKey(result));
    }

    public void save(RecipeOutput output, ResourceLocation id) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
        JsonObject json = new JsonObject();
        json.addProperty("type", type());
        json.addProperty("category", category.name().toLowerCase(Locale.ROOT));
        addIngredients(json);
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("count", 1);
        resultJson.addProperty("id", BuiltInRegistries.ITEM.getKey(result).toString());
        json.add("result", resultJson);
        // Only the recipe JSON goes to the output here; Minecraft also builds an unlock
        // advancement from the criteria and saves it with the recipe.
        output.accept(id, json);
    }

    protected abstract String type();

    protected abstract void addIngredients(JsonObject json);

    static JsonObject ingredient(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return json;
    }

    static JsonObject ingredient(TagKey<Item> tag) {
        JsonObject json = new JsonObject();
        json.addProperty("tag", tag.location().toString());
        return json;
    }
}
