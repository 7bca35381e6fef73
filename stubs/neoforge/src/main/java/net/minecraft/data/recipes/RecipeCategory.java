// Stand-in for Minecraft 1.21.1's RecipeCategory.
package net.minecraft.data.recipes;

/**
 * Only MISC here; Minecraft defines more categories.
 */
public enum RecipeCategory {
    MISC
}
