// Stand-in for Minecraft 1.21.1's Entity: tick count and level; every entity stands at the world origin.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Entity {
    public int tickCount;
    private final Level level;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public BlockPos blockPosition() {
        return BlockPos.ZERO;
    }
}
