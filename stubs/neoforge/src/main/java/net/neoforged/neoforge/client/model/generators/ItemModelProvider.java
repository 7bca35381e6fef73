// Stand-in for NeoForge's ItemModelProvider: writes flat item models to assets/<modid>/models/item/<path>.json.
package net.neoforged.neoforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final Map<ResourceLocation, JsonObject> models = new LinkedHashMap<>();
    private final PackOutput.PathProvider modelPaths;

    /**
     * The mod id and the file helper are ignored, so unlike NeoForge no texture is checked for
     * existence before a model refers to it.
     */
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        modelPaths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
    }

    protected abstract void registerModels();

    /** item/generated, textured with <namespace>:item/<path>. */
    public void basicItem(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        JsonObject model = new JsonObject();
        model.addProperty("parent", "minecraft:item/generated");
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", id.getNamespace() + ":item/" + id.getPath());
        model.add("textures", textures);
        models.put(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "item/" + id.getPath()), model);
    }

    @Override
    public void run() throws IOException {
        registerModels();
        for (Map.Entry<ResourceLocation, JsonObject> model : models.entrySet()) {
            DataProvider.saveStable(model.getValue(), modelPaths.json(model.getKey()));
        }
    }
}
