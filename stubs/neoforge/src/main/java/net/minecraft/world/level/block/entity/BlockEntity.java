// Stand-in for Minecraft 1.21.1's BlockEntity: its position, state and level.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockPos pos;
    private final BlockState state;
    protected Level level;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    public BlockState getBlockState() {
        return state;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /** Marks the block entity to be saved with its chunk; this stand-in saves nothing. */
    public void setChanged() {
    }
}
