/*
 * Runs on a client host and checks the repair chests: placed ring and necklace chests holding two
 * damaged pickaxes each repair only once opened, and the renderer picks a texture by chest type
 * and chest half. place sets the chest block and fills the block entity the level creates for it;
 * open calls startOpen for the host player.
 */
package net.sellemex.repair.chest.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.host.NeoForgeHost;
import net.sellemex.repair.Game;
import net.sellemex.repair.chest.blocks.EnumRepairChest;
import net.sellemex.repair.chest.registers.RepairChestReg;
import net.sellemex.repair.chest.tileentities.TileEntityRepairChest;

/** The repair chests, on a client. */
class ChestTest {
    static NeoForgeHost host;

    @BeforeAll
    static void start() throws Exception {
        host = Game.start(Dist.CLIENT);
    }

    @Test
    void openedRingChestRepairsOneStackEachRingTickAndNecklaceChestAll() throws Exception {
        ItemStack[] ring = place(new BlockPos(10, 0, 0), EnumRepairChest.RING_CHEST);
        ItemStack[] necklace = place(new BlockPos(11, 0, 0), EnumRepairChest.NECKLESS_CHEST);
        ItemStack[] unopened = place(new BlockPos(12, 0, 0), EnumRepairChest.TALISMAN_CHEST);
        open(new BlockPos(10, 0, 0));
        open(new BlockPos(11, 0, 0));
        Game.ticks(host, 5);
        assertEquals(9, ring[0].getDamageValue());
        assertEquals(10, ring[1].getDamageValue());
        // Five ticks are enough for one repair in each opened chest: the ring chest takes only its
        // first stack to 9, the necklace chest both.
        assertEquals(9, necklace[0].getDamageValue());
        assertEquals(9, necklace[1].getDamageValue());
        // The ring chest is opened a second time; after 20 more ticks its first stack is at 8, and
        // the necklace chest's second stack has fallen two more, to 7.
        open(new BlockPos(10, 0, 0));
        Game.ticks(host, 20);
        assertEquals(8, ring[0].getDamageValue());
        assertEquals(7, necklace[1].getDamageValue());
        // The talisman chest is never opened, so its stack stays at 10.
        assertEquals(10, unopened[0].getDamageValue());
    }

    @Test
    void rendererPicksTheTextureOfTheChestTypeAndHalf() {
        // The cast fails if a renderer of another class is bound to the chest block-entity type.
        TileEntityRepairChestRenderer renderer = (TileEntityRepairChestRenderer) BlockEntityRenderers
                .createEntityRenderers(new BlockEntityRendererProvider.Context()).get(RepairChestReg.CHEST_TILE_TYPE.get());
        TileEntityRepairChest ring = new TileEntityRepairChest(EnumRepairChest.RING_CHEST, BlockPos.ZERO, null);
        assertEquals("repair_mod:entity/chest/ring_chest", renderer.getMaterial(ring, ChestType.SINGLE).texture().toString());
        assertEquals("repair_mod:entity/chest/ring_chest_left", renderer.getMaterial(ring, ChestType.LEFT).texture().toString());
        // Built without a type, a chest shows the talisman texture.
        TileEntityRepairChest talisman = new TileEntityRepairChest(BlockPos.ZERO, null);
        assertEquals("repair_mod:entity/chest/talisman_chest_right", renderer.getMaterial(talisman, ChestType.RIGHT).texture().toString());
    }

    private static ItemStack[] place(BlockPos pos, EnumRepairChest type) {
        host.level.setBlock(pos, RepairChestReg.chests[type.ordinal()].get().defaultBlockState(), 3);
        ChestBlockEntity chest = (ChestBlockEntity) host.level.getBlockEntity(pos);
        ItemStack[] stacks = {Game.pickaxe(10), Game.pickaxe(10)};
        chest.setItem(0, stacks[0]);
        chest.setItem(1, stacks[1]);
        return stacks;
    }

    private static void open(BlockPos pos) {
        ((ChestBlockEntity) host.level.getBlockEntity(pos)).startOpen(host.player);
    }
}
