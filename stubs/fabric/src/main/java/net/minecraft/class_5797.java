// Stand-in for Minecraft 1.20.1's CraftingRecipeJsonBuilder (intermediary class_5797).
package net.minecraft;

import java.util.function.Consumer;

public interface class_5797 {
    void method_17972(Consumer<class_2444> exporter, class_2960 recipeId);
}
