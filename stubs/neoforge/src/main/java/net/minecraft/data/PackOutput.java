// Stand-in for Minecraft 1.21.1's PackOutput: where data generation writes, by pack type and kind.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    /** <output>/<assets|data>/<namespace>/<kind>/<path>.json */
    public PathProvider createPathProvider(Target target, String kind) {
        return id -> outputFolder.resolve(target.directory).resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
    }

    public enum Target {
        DATA_PACK("data"), RESOURCE_PACK("assets");

        final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    @FunctionalInterface
    public interface PathProvider {
        Path json(ResourceLocation id);
    }
}
