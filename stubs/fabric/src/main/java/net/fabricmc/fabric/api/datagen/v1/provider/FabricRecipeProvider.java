// Stand-in for Fabric API's FabricRecipeProvider: writes each recipe to data/<modid>/recipes/<path>.json, in the mod's namespace.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2444;
import net.minecraft.class_2446;

public abstract class FabricRecipeProvider extends class_2446 {
    private final FabricDataOutput output;

    public FabricRecipeProvider(FabricDataOutput output) {
        this.output = output;
    }

    @Override
    public void method_10319() throws IOException {
        List<class_2444> recipes = new ArrayList<>();
        method_10419(recipes::add);
        for (class_2444 recipe : recipes) {
            // Only the recipe JSON is written, while Minecraft's recipe provider also writes each
            // recipe's advancement.
            class_2405.method_10320(recipe.method_17799(), output.getPath()
                    .resolve("data/" + output.getModId() + "/recipes/" + recipe.method_10417().method_12832() + ".json"));
        }
    }
}
