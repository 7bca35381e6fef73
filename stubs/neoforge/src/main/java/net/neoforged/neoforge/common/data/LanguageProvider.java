// Stand-in for NeoForge's LanguageProvider: writes assets/<modid>/lang/<locale>.json; a key given twice is refused.
package net.neoforged.neoforge.common.data;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    public void add(Item key, String name) {
        add(key.getDescriptionId(), name);
    }

    public void add(String key, String value) {
        if (data.put(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }

    @Override
    public void run() throws IOException {
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        // A file is written even when no translations were added, holding an empty object, whereas
        // NeoForge's provider writes nothing in that case.
        DataProvider.saveStable(json, output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang")
                .json(ResourceLocation.fromNamespaceAndPath(modid, locale)));
    }
}
