// Stand-in for Minecraft 1.21.1's DataProvider: a generator of data files.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface DataProvider {
    void run() throws IOException;

    /** Writes a JSON file, creating its folders. */
    static void saveStable(JsonElement json, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        // Keys stay unsorted, unlike Minecraft's.
        Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(json));
    }
}
