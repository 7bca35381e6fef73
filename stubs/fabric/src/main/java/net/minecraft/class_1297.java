// Stand-in for Minecraft 1.20.1's Entity (intermediary class_1297): age and world; every entity stands at the world origin.
package net.minecraft;

public abstract class class_1297 {
    /** age: ticks existed. */
    public int field_6012;
    private final class_1937 world;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public class_2338 method_24515() {
        return new class_2338(0, 0, 0);
    }

    public class_1937 method_37908() {
        return world;
    }
}
