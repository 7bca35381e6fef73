// Stand-in for Minecraft 1.21.1's RecipeOutput: takes each finished recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface RecipeOutput {
    /**
     * Takes JSON, unlike Minecraft, which takes a Recipe and advancement.
     */
    void accept(ResourceLocation id, JsonObject recipe);
}
