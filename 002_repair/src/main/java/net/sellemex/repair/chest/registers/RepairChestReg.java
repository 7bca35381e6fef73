/*
 * Builds three deferred registers under repair_mod for blocks, block items and block entity types.
 * The static block fills chests with one block per EnumRepairChest value and a simple block item
 * for each, and CHEST_TILE_TYPE builds one block entity type for those blocks. The suppliers run
 * only when registration happens, so register must be called with the mod event bus for anything
 * to be created.
 */
package net.sellemex.repair.chest.registers;

import net.sellemex.repair.chest.blocks.BlockRepairChest;
import net.sellemex.repair.chest.blocks.EnumRepairChest;
import net.sellemex.repair.chest.tileentities.TileEntityRepairChest;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers one repair chest block per EnumRepairChest, each with its block item, and the block entity type they share.
 */
public class RepairChestReg {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "repair_mod");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("repair_mod");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "repair_mod");

    /**
     * Indexed by EnumRepairChest ordinal; each block is registered under the lowercased enum name, e.g. ring_chest.
     */
    @SuppressWarnings("unchecked")
    public static final DeferredHolder<Block, BlockRepairChest>[] chests = new DeferredHolder[EnumRepairChest.VALUES.length];

    static {
        for (EnumRepairChest chestType : EnumRepairChest.VALUES) {
            // The lambda captures chestType, so each block is built with its own enum value when
            // the register resolves the supplier.
            chests[chestType.ordinal()] = BLOCKS.register(chestType.name().toLowerCase(), () -> new BlockRepairChest(chestType));
            // The item is registered from the block's holder, so it carries the same name as its
            // block.
            ITEMS.registerSimpleBlockItem(chests[chestType.ordinal()]);
        }
    }

    /**
     * chests[0] to chests[2] are read inside the supplier at registration time, by which point the
     * static block has filled the array; build(null) passes no data fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TileEntityRepairChest>> CHEST_TILE_TYPE =
            BLOCK_ENTITIES.register("repair_chest", () -> BlockEntityType.Builder.of(TileEntityRepairChest::new,
                    chests[0].get(), chests[1].get(), chests[2].get()).build(null));

    /**
     * All three registers are attached to the same bus so that blocks, items and the block entity
     * type are created together.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
    }
}
