/*
 * A chest block that restores durability to items in its container on scheduled server ticks, then
 * schedules its own next tick so the repair repeats. The chest kind set at construction decides
 * how often it ticks and how much durability it restores, using values Config reads from the
 * config file. The same kind is passed to each block entity it creates so the renderer can choose
 * textures.
 */
package net.sellemex.repair.chest.blocks;

import net.sellemex.repair.chest.registers.RepairChestReg;
import net.sellemex.repair.chest.tileentities.TileEntityRepairChest;
import net.sellemex.repair.config.Config;
import net.sellemex.repair.util.RepairManager;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRepairChest extends ChestBlock {

    /**
     * Fixed per block instance; it selects both the tick interval and the repair amount, and it is
     * handed to every block entity this block creates.
     */
    private final EnumRepairChest chestType;

    public BlockRepairChest(EnumRepairChest chestType) {
        // The lambda defers reading the registered block entity type until it is needed, rather
        // than resolving it while the block is being constructed.
        super(BlockBehaviour.Properties.of().strength(2.0F), () -> RepairChestReg.CHEST_TILE_TYPE.get());
        this.chestType = chestType;

    }


    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TileEntityRepairChest(this.chestType, pos, state);
    }

    public EnumRepairChest getChestType() {
        return chestType;
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.tick(state, level, pos, random);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof TileEntityRepairChest repairChest) {
            repairItems(repairChest);
        }
        // Reschedules whether or not anything was repaired, and reads the interval from Config on
        // each call, so a reloaded value applies from the next schedule.
        level.scheduleTick(pos, this, getTickRate());
    }

    /**
     * Walks slots from index 0 upward; the talisman and ring kinds stop at the first repairable
     * item, while the necklace kind repairs every repairable slot in one pass.
     */
    private void repairItems(TileEntityRepairChest repairChest) {
        for (int i = 0; i < repairChest.getContainerSize(); i++) {
            ItemStack itemstack = repairChest.getItem(i);
            if (RepairManager.canItemBeRepaired(itemstack)){
                int repairAmount = getRepairAmount();
                // With a repair amount of 1, an item with damage 40 drops to 39, so its durability
                // rises by one point.
                itemstack.setDamageValue(itemstack.getDamageValue() - repairAmount);
                // Marks the block entity dirty so the changed stacks are saved.
                repairChest.setChanged();
                //only the necklace chest repairs every item; the others stop after one
                if (chestType != EnumRepairChest.NECKLESS_CHEST){
                    return;
                }
            }

        }
    }

    /**
     * The switch has no default, so a new enum constant fails to compile until it gets a case here
     * and in getRepairAmount.
     */
    private int getTickRate(){
        return switch (this.chestType) {
            case TALISMAN_CHEST -> Config.repairTalismanTick;
            case NECKLESS_CHEST -> Config.repairNecklaceTick;
            case RING_CHEST -> Config.repairRingTick;
        };
    }

    private int getRepairAmount(){
        return switch (this.chestType) {
            case TALISMAN_CHEST -> Config.repairTalismanDurability;
            case NECKLESS_CHEST -> Config.repairNecklaceDurability;
            case RING_CHEST -> Config.repairRingDurability;
        };
    }
}
