// Stand-in for Minecraft 1.20.1's World (intermediary class_1937): side, players and block entities by position.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    /** isClient */
    public final boolean field_9236;
    private final List<class_1657> players = new ArrayList<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    protected class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    /**
     * Only block entities added through method_8438 are found, where Minecraft looks them up in
     * the world's chunks.
     */
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public List<class_1657> method_18456() {
        return players;
    }
}
