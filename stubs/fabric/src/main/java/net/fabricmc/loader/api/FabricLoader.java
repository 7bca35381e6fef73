// Stand-in for Fabric Loader's FabricLoader: the installed mods are the fabric.mod.json files on the classpath.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Map<String, JsonObject> mods = new LinkedHashMap<>();

    private FabricLoader(ClassLoader loader) throws IOException {
        // Only fabric.mod.json files on the classpath count as mods, so the built-in mods Fabric
        // Loader adds, such as minecraft and java, are not loaded here.
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject metadata = JsonParser.parseReader(reader).getAsJsonObject();
                mods.put(metadata.get("id").getAsString(), metadata);
            }
        }
    }

    public static FabricLoader getInstance() {
        if (instance == null) {
            try {
                instance = new FabricLoader(Thread.currentThread().getContextClassLoader());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    /** Each mod's entrypoints of a kind, created in the order of the mods and of their lists. */
    public <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
        List<EntrypointContainer<T>> found = new ArrayList<>();
        mods.forEach((id, metadata) -> {
            JsonObject entrypoints = metadata.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(key)) {
                for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                    try {
                        // Each entry is read as a class name and built with its no-argument
                        // constructor, while Fabric Loader also takes adapter objects and
                        // class::member references.
                        Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                        found.add(new EntrypointContainer<>(type.cast(entrypoint), id));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Could not create entrypoint " + name + " of " + id, e);
                    }
                }
            }
        });
        return found;
    }

    public record EntrypointContainer<T>(T entrypoint, String modId) {
    }
}
