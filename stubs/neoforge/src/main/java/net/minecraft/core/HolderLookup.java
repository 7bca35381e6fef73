// Stand-in for Minecraft 1.21.1's HolderLookup: nothing here reads the registries it gives.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
