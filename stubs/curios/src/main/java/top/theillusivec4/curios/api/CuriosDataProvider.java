// Stand-in for the Curios API's CuriosDataProvider: writes slot types to data/<modid>/curios/slots/<id>.json and
// entity slot lists to data/<modid>/curios/entities/<id>.json.
package top.theillusivec4.curios.api;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class CuriosDataProvider implements DataProvider {
    private final String modId;
    private final PackOutput.PathProvider curiosPaths;
    private final Map<String, JsonObject> files = new LinkedHashMap<>();

    /**
     * The file helper and registries are ignored here, unlike Curios, which keeps them and passes
     * the resolved registries to generate.
     */
    public CuriosDataProvider(String modId, PackOutput output, ExistingFileHelper fileHelper, CompletableFuture<HolderLookup.Provider> registries) {
        this.modId = modId;
        curiosPaths = output.createPathProvider(PackOutput.Target.DATA_PACK, "curios");
    }

    public abstract void generate(HolderLookup.Provider registries, ExistingFileHelper fileHelper);

    public SlotBuilder createSlot(String id) {
        return new SlotBuilder(file("slots/" + id));
    }

    public EntitiesBuilder createEntities(String id) {
        return new EntitiesBuilder(file("entities/" + id));
    }

    private JsonObject file(String path) {
        return files.computeIfAbsent(path, p -> new JsonObject());
    }

    @Override
    public void run() throws IOException {
        // generate gets an empty lookup and a new file helper, and files are written at once; in
        // Curios, run takes the cached output and returns a future.
        generate(new HolderLookup.Provider() { }, new ExistingFileHelper());
        for (Map.Entry<String, JsonObject> file : files.entrySet()) {
            DataProvider.saveStable(file.getValue(), curiosPaths.json(ResourceLocation.fromNamespaceAndPath(modId, file.getKey())));
        }
    }

    public record SlotBuilder(JsonObject json) {
        public SlotBuilder replace(boolean replace) {
            json.addProperty("replace", replace);
            return this;
        }

        public SlotBuilder operation(String operation) {
            json.addProperty("operation", operation);
            return this;
        }

        public SlotBuilder icon(ResourceLocation icon) {
            json.addProperty("icon", icon.toString());
            return this;
        }

        public SlotBuilder size(int size) {
            json.addProperty("size", size);
            return this;
        }

        public SlotBuilder addCosmetic(boolean addCosmetic) {
            json.addProperty("add_cosmetic", addCosmetic);
            return this;
        }
    }

    public record EntitiesBuilder(JsonObject json) {
        public EntitiesBuilder addEntities(EntityType<?>... entities) {
            JsonArray ids = new JsonArray();
            for (EntityType<?> entity : entities) {
                ids.add(EntityType.getKey(entity).toString());
            }
            json.add("entities", ids);
            return this;
        }

        public EntitiesBuilder addSlots(String... slots) {
            JsonArray ids = new JsonArray();
            for (String slot : slots) {
                ids.add(slot);
            }
            json.add("slots", ids);
            return this;
        }
    }
}
