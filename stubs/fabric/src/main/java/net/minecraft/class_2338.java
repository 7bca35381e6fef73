// Stand-in for Minecraft 1.20.1's BlockPos (intermediary class_2338): a block's coordinates.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }
}
