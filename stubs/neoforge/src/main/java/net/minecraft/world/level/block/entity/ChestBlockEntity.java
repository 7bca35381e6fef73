// Stand-in for Minecraft 1.21.1's ChestBlockEntity: 27 slots; a player opening it schedules a block tick 5 ticks later.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BaseContainerBlockEntity {
    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state, 27);
    }

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        this(null, pos, state);
    }

    public void startOpen(Player player) {
        level.scheduleTick(getBlockPos(), getBlockState().getBlock(), 5);
    }
}
