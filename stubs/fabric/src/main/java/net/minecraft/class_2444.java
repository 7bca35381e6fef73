// Stand-in for Minecraft 1.20.1's RecipeJsonProvider (intermediary class_2444): a finished recipe.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_2444 {
    /** toJson */
    JsonObject method_17799();

    /** getRecipeId */
    class_2960 method_10417();
}
