/*
 * Checks that, once nearby repair is switched on in the config file, the ring repairs the player's
 * own stacks first and only then stacks in containers around the player. Chests, a furnace and an
 * ender chest are placed at fixed positions, each holding a pickaxe at damage 10, and damage is
 * read after each run of ticks. The host is started inside the test, so the config file starts
 * from its defaults.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.host.NeoForgeHost;
import net.sellemex.repair.util.RepairManager;

/** Nearby Inventory Repair on, no Curios. */
class NearbyRepairTest {
    @Test
    void containersInRangeAreRepairedAfterThePlayersOwnStacks() throws Exception {
        NeoForgeHost host = Game.start(Dist.DEDICATED_SERVER);
        // The host rereads the file on its next tick, so the change holds before the first repair.
        Game.editConfig("\"Nearby Inventory Repair\" = false", "\"Nearby Inventory Repair\" = true");
        ItemStack near = Game.pickaxe(10);
        ItemStack far = Game.pickaxe(10);
        ItemStack smelting = Game.pickaxe(10);
        ItemStack ender = Game.pickaxe(10);
        ItemStack own = Game.pickaxe(2);
        place(host, new ChestBlockEntity(new BlockPos(3, 0, -5), null), near);
        place(host, new ChestBlockEntity(new BlockPos(6, 0, 0), null), far);
        place(host, new FurnaceBlockEntity(new BlockPos(0, 1, 0), null), smelting);
        host.level.setBlockEntity(new EnderChestBlockEntity(new BlockPos(0, 0, 2), null));
        host.player.getEnderChestInventory().setItem(4, ender);
        Game.carry(host, own, Game.modItem("ring_of_repair"));

        Game.ticks(host, 20);
        // The own pickaxe goes from 2 to 1 in the first 20 ticks while containers stay at 10; the
        // next 20 take it to 0, and only then do the near chest and the ender chest inventory
        // reach 9.
        assertEquals(1, own.getDamageValue());
        assertEquals(10, near.getDamageValue());
        assertEquals(10, ender.getDamageValue());

        Game.ticks(host, 20);
        assertEquals(0, own.getDamageValue());
        assertEquals(9, near.getDamageValue());
        assertEquals(9, ender.getDamageValue());
        assertEquals(10, far.getDamageValue());
        assertEquals(10, smelting.getDamageValue());

        own.setDamageValue(5);
        RepairManager.setRingActive(host.player, false);
        Game.carry(host, own, Game.modItem("repair_necklace"));
        // With the ring cleared and a necklace carried, 10 ticks repair the own stack (5 to 4) and
        // the near chest (9 to 8) in the same run.
        Game.ticks(host, 10);
        assertEquals(4, own.getDamageValue());
        assertEquals(8, near.getDamageValue());
    }

    private static void place(NeoForgeHost host, BaseContainerBlockEntity container, ItemStack stack) {
        container.setItem(0, stack);
        host.level.setBlockEntity(container);
    }
}
