// Stand-in for Minecraft 1.20.1's RegistryWrapper (intermediary class_7225).
package net.minecraft;

public interface class_7225 {
    /** WrapperLookup */
    interface class_7874 {
    }
}
