/*
 * Drives a started game tick by tick with stacks put into the host player's inventory, and checks
 * how a carried ring, talisman or necklace changes the method_7919 values of pickaxes built by
 * Game.pickaxe. One host is started for the whole class, so state left on it carries from test to
 * test. Game.carry rewrites every inventory slot, so each call also drops whatever was carried
 * before. The tests expect one repair pass per 30 ticks with a ring and per 15 with a necklace.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.host.FabricHost;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.sellemex.repair.util.ItemUsageTracker;
import net.sellemex.repair.util.RepairManager;

/** Carried ring, talisman and necklace (inventoryTickableRepair on, no Trinkets) and the usage tracking. */
class CarriedRepairTest {
    static FabricHost host;

    @BeforeAll
    static void start() throws Exception {
        // Game.start deletes the config file first, so the game runs on the defaults written on a
        // first start.
        host = Game.start();
    }

    /**
     * Clears the flags on host.player only; a test that adds a second player removes that player
     * itself.
     */
    @BeforeEach
    void takeOffEverything() {
        RepairManager.setRingActive(host.player, false);
        RepairManager.setTalismanActive(host.player, false);
        RepairManager.setNecklessActive(host.player, false);
        // necklaceOrOldWayRepairEveryStack turns oldWay on, which would make every later test
        // repair every stack.
        RepairManager.oldWay = false;
    }

    @Test
    void ringAloneRepairsTheFirstRepairableStackEachInterval() {
        // A necklace carried before no longer counts, nor does one that another player carries.
        Game.carry(host, Game.modItem("repair_necklace"));
        host.tick();
        Game.carry(host);
        host.tick();
        // An anonymous subclass gives a second player in the same world with a necklace in slot 0;
        // repairs below must still follow only host.player's own items.
        class_1657 other = new class_1657(host.world) { };
        other.method_31548().method_5447(0, Game.modItem("repair_necklace"));
        host.world.method_18456().add(other);

        // Slot order is an undamaged pickaxe, a field_8477 stack, two pickaxes at 10, then the
        // ring, so the ring must pass over the first two slots to reach first.
        class_1799 undamaged = new class_1799(class_1802.field_8377);
        class_1799 first = Game.pickaxe(10);
        class_1799 second = Game.pickaxe(10);
        Game.carry(host, undamaged, new class_1799(class_1802.field_8477), first, second, Game.modItem("ring_of_repair"));
        Game.ticks(host, 30);
        // After 30 ticks only first goes from 10 to 9, and second keeps 10, so the ring covers one
        // stack per interval.
        assertEquals(9, first.method_7919());
        assertEquals(10, second.method_7919());
        // The undamaged pickaxe keeps 0 and its method_7969 stays null, so a repair pass leaves
        // stacks that need none untouched.
        assertEquals(0, undamaged.method_7919());
        assertNull(undamaged.method_7969());
        // first is still the earliest repairable stack, so the next 30 ticks take it again, from 9
        // to 8.
        Game.ticks(host, 30);
        assertEquals(8, first.method_7919());
        // Removed because the host is shared with later tests.
        host.world.method_18456().remove(other);
    }

    /**
     * With both items active the test expects the first two pickaxes to go from 10 to 8 in 30
     * ticks while the third stays at 10, so the pair covers two stacks and no more.
     */
    @Test
    void ringAndTalismanRepairTwoStacks() {
        class_1799[] picks = {Game.pickaxe(10), Game.pickaxe(10), Game.pickaxe(10)};
        Game.carry(host, picks[0], picks[1], picks[2], Game.modItem("ring_of_repair"), Game.modItem("repair_talisman"));
        Game.ticks(host, 30);
        assertEquals(8, picks[0].method_7919());
        assertEquals(8, picks[1].method_7919());
        assertEquals(10, picks[2].method_7919());
    }

    @Test
    void necklaceOrOldWayRepairEveryStack() {
        class_1799[] picks = {Game.pickaxe(10), Game.pickaxe(10)};
        Game.carry(host, picks[0], picks[1], Game.modItem("repair_necklace"));
        // With the necklace, 15 ticks take both pickaxes from 10 to 9.
        Game.ticks(host, 15);
        assertEquals(9, picks[0].method_7919());
        assertEquals(9, picks[1].method_7919());

        // The necklace report is cleared so that only oldWay can explain the ring alone repairing
        // both stacks, 9 to 8 over 30 ticks.
        RepairManager.setNecklessActive(host.player, false);
        RepairManager.oldWay = true;
        Game.carry(host, picks[0], picks[1], Game.modItem("ring_of_repair"));
        Game.ticks(host, 30);
        assertEquals(8, picks[0].method_7919());
        assertEquals(8, picks[1].method_7919());
    }

    @Test
    void aStackInUseIsSkippedAndTrackingIdsGoOnceRepaired() {
        class_1799 held = Game.pickaxe(10);
        class_1799 other = Game.pickaxe(1);
        Game.carry(host, held, other, Game.modItem("ring_of_repair"));
        // Using the item in the main hand marks the pickaxe in slot 0 as in use, so the ring skips
        // held (stays 10) and spends its pass on other (1 to 0).
        UseItemCallback.EVENT.invoker().interact(host.player, host.world, class_1268.field_5808);
        Game.ticks(host, 30);
        assertEquals(10, held.method_7919());
        assertEquals(0, other.method_7919());
        // One more tick drops the tracking id from other now that it needs no repair, while held,
        // still damaged, keeps its id.
        host.tick();
        assertFalse(other.method_7969().method_10545("repair_mod_tracking_id"));
        assertTrue(held.method_7969().method_10545("repair_mod_tracking_id"));
    }

    @Test
    void breakingAndAttackingMarkTheHeldDamagedItem() {
        class_1799 mined = Game.pickaxe(5);
        Game.carry(host, mined);
        PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(host.world, host.player, new class_2338(0, -1, 0), null, null);
        assertTrue(ItemUsageTracker.isItemBeingUsed(ItemUsageTracker.getUUIDFromItem(mined)));
        class_1799 swung = Game.pickaxe(5);
        Game.carry(host, swung);
        AttackEntityCallback.EVENT.invoker().interact(host.player, host.world, class_1268.field_5808, host.player, null);
        assertTrue(ItemUsageTracker.isItemBeingUsed(ItemUsageTracker.getUUIDFromItem(swung)));
        assertFalse(ItemUsageTracker.isItemBeingUsed(ItemUsageTracker.getUUIDFromItem(Game.pickaxe(5))));
    }
}
