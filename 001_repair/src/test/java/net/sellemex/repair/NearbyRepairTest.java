/*
 * Checks the repair of nearby containers with nearbyChestRepairValue turned on through the config
 * file and its reload command. A fresh host gets a chest at (3,0,-5), a chest 6 blocks out along
 * x, a class_3866 block entity above the player and an ender chest, and the player carries a ring.
 * place puts a stack into slot 0 of a block entity before adding it to the world.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.fabricmc.host.FabricHost;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2611;
import net.minecraft.class_2624;
import net.minecraft.class_3866;
import net.sellemex.repair.util.RepairManager;

/** Nearby containers (nearbyChestRepairValue on, no Trinkets). */
class NearbyRepairTest {
    @Test
    void containersInRangeAreRepairedAfterThePlayersOwnStacks() throws Exception {
        FabricHost host = Game.start();
        Game.setConfig(host, "nearbyChestRepairValue", true);
        class_1799 near = Game.pickaxe(10);
        class_1799 far = Game.pickaxe(10);
        class_1799 smelting = Game.pickaxe(10);
        class_1799 ender = Game.pickaxe(10);
        class_1799 own = Game.pickaxe(2);
        place(host, new class_2595(new class_2338(3, 0, -5)), near);
        place(host, new class_2595(new class_2338(6, 0, 0)), far);
        place(host, new class_3866(new class_2338(0, 1, 0)), smelting);
        host.world.method_8438(new class_2611(new class_2338(0, 0, 2)));
        // The ender chest pickaxe goes into the player's own ender chest inventory, slot 4, not
        // into the placed block.
        host.player.method_7274().method_5447(4, ender);
        Game.carry(host, own, Game.modItem("ring_of_repair"));

        // First interval: the ring spends its one stack on own (2 to 1), and containers wait while
        // the player's own stack still needs repair.
        Game.ticks(host, 30);
        assertEquals(1, own.method_7919());
        assertEquals(10, near.method_7919());
        assertEquals(10, ender.method_7919());

        // Second interval: own reaches 0 and near and the ender chest stack go 10 to 9, while far
        // and smelting stay at 10.
        Game.ticks(host, 30);
        assertEquals(0, own.method_7919());
        assertEquals(9, near.method_7919());
        assertEquals(9, ender.method_7919());
        assertEquals(10, far.method_7919());
        assertEquals(10, smelting.method_7919());

        // own is damaged to 5 and the necklace replaces the ring; 15 ticks repair own (5 to 4) and
        // near (9 to 8) in the same pass, so with the necklace containers do not wait for the
        // player's own stacks.
        own.method_7974(5);
        RepairManager.setRingActive(host.player, false);
        Game.carry(host, own, Game.modItem("repair_necklace"));
        Game.ticks(host, 15);
        assertEquals(4, own.method_7919());
        assertEquals(8, near.method_7919());
    }

    private static void place(FabricHost host, class_2624 container, class_1799 stack) {
        container.method_5447(0, stack);
        host.world.method_8438(container);
    }
}
