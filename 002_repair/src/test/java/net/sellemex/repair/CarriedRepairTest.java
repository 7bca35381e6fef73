/*
 * Checks repair from repair items carried in the main inventory, on a dedicated-server host
 * started once and shared by every test here. Each test fills the inventory with Game.carry, runs
 * host ticks and reads pickaxe damage back, so each repair step shows as damage falling by one.
 * The ring, talisman and necklace flags live on the shared player, so they are cleared before each
 * test.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.host.NeoForgeHost;
import net.sellemex.repair.util.RepairManager;

/** Carried ring, talisman and necklace (Inventory Tickable on, no Curios). */
class CarriedRepairTest {
    static NeoForgeHost host;

    @BeforeAll
    static void start() throws Exception {
        host = Game.start(Dist.DEDICATED_SERVER);
    }

    @BeforeEach
    void takeOffEverything() {
        RepairManager.setRingActive(host.player, false);
        RepairManager.setTalismanActive(host.player, false);
        RepairManager.setNecklessActive(host.player, false);
        // Resetting the tick count means each test starts counting from zero, whatever earlier
        // tests ran.
        host.player.tickCount = 0;
        host.player.getInventory().selected = 0;
    }

    @Test
    void ringAloneRepairsTheFirstRepairableStack() throws Exception {
        // A necklace carried before no longer counts, nor does one that another player carries.
        Game.carry(host, Game.modItem("repair_necklace"));
        host.tick();
        Game.carry(host);
        host.tick();
        Player other = new Player(host.level) { };
        other.getInventory().setItem(0, Game.modItem("repair_necklace"));
        host.level.players().add(other);

        ItemStack undamaged = Game.pickaxe(0);
        ItemStack first = Game.pickaxe(10);
        ItemStack second = Game.pickaxe(10);
        // The undamaged pickaxe and the diamond come before the damaged ones, and after 20 ticks
        // only first goes from 10 to 9, so the ring passes over stacks that need no repair and
        // repairs one stack per run.
        Game.carry(host, undamaged, new ItemStack(Items.DIAMOND), first, second, Game.modItem("ring_of_repair"));
        Game.ticks(host, 20);
        assertEquals(9, first.getDamageValue());
        assertEquals(10, second.getDamageValue());
        assertEquals(0, undamaged.getDamageValue());
        // The other player is taken out so later tests in the shared level don't see its necklace.
        host.level.players().remove(other);
    }

    @Test
    void ringAndTalismanRepairTwoStacks() throws Exception {
        ItemStack[] picks = {Game.pickaxe(10), Game.pickaxe(10), Game.pickaxe(10)};
        Game.carry(host, picks[0], picks[1], picks[2], Game.modItem("ring_of_repair"), Game.modItem("repair_talisman"));
        // With ring and talisman, two of three equally damaged stacks are repaired, in slot order.
        Game.ticks(host, 20);
        assertEquals(9, picks[0].getDamageValue());
        assertEquals(9, picks[1].getDamageValue());
        assertEquals(10, picks[2].getDamageValue());
    }

    @Test
    void necklaceRepairsEveryStackAndMakesRingAndTalismanInactive() throws Exception {
        ItemStack[] picks = {Game.pickaxe(10), Game.pickaxe(10)};
        Game.carry(host, picks[0], picks[1], Game.modItem("ring_of_repair"), Game.modItem("repair_talisman"), Game.modItem("repair_necklace"));
        // Only 10 ticks here, yet both stacks reach 9, and the ring and talisman flags read
        // inactive while the necklace is carried.
        Game.ticks(host, 10);
        assertEquals(9, picks[0].getDamageValue());
        assertEquals(9, picks[1].getDamageValue());
        assertFalse(RepairManager.isActive(RepairManager.isRingActive, host.player));
        assertFalse(RepairManager.isActive(RepairManager.isTalismanActive, host.player));
    }
}
