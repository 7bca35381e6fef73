// Stand-in for Fabric API's FabricDataOutput: the output folder and the mod whose data it holds.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricDataOutput {
    private final Path path;
    private final String modId;

    public FabricDataOutput(Path path, String modId) {
        this.path = path;
        this.modId = modId;
    }

    public Path getPath() {
        return path;
    }

    public String getModId() {
        return modId;
    }
}
