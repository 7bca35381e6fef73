// Stand-in for Minecraft 1.20.1's SimpleRegistry (intermediary class_2370): refuses a second entry under one id.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class class_2370<T> implements class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    @Override
    public void add(class_2960 id, T entry) {
        if (byId.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        ids.put(entry, id);
    }

    @Override
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    @Override
    public class_2960 method_10221(T entry) {
        // Unknown entries give null in this stub, while Minecraft's defaulted item registry gives
        // air.
        return ids.get(entry);
    }
}
