// Stand-in for Minecraft 1.20.1's DataProvider (intermediary class_2405): a generator of data files.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface class_2405 {
    /** run: writes this provider's files. */
    void method_10319() throws IOException;

    /** writeToPath: writes a JSON file, creating its folders. */
    static void method_10320(JsonElement json, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        // Keys stay unsorted, unlike Minecraft's.
        Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(json));
    }
}
