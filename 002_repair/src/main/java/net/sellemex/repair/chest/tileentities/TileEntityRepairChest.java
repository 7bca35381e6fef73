/*
 * Chest block entity that keeps which repair chest kind it belongs to, so the renderer can pick
 * textures; inventory and opening behaviour come from the vanilla chest entity.
 */
package net.sellemex.repair.chest.tileentities;

import net.sellemex.repair.chest.blocks.EnumRepairChest;
import net.sellemex.repair.chest.registers.RepairChestReg;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityRepairChest extends ChestBlockEntity {

    private EnumRepairChest chestType;

    /**
     * Without an explicit kind this defaults to TALISMAN_CHEST; BlockRepairChest uses the
     * three-argument form to pass its own kind.
     */
    public TileEntityRepairChest(BlockPos pPos, BlockState pBlockState){
        this(EnumRepairChest.TALISMAN_CHEST, pPos, pBlockState);
    }

    public TileEntityRepairChest(EnumRepairChest chestType, BlockPos pPos, BlockState pBlockState) {
        super(RepairChestReg.CHEST_TILE_TYPE.get(), pPos, pBlockState);
        this.chestType = chestType;
    }

    public EnumRepairChest getChestType() {
        return chestType;
    }
}
