// Stand-in for Minecraft 1.20.1's Registry (intermediary class_2378): ids to entries and back.
package net.minecraft;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    void add(class_2960 id, T entry);

    /** get: the entry under an id, or null. */
    T method_10223(class_2960 id);

    /** getId: the id of an entry, or null. */
    class_2960 method_10221(T entry);
}
