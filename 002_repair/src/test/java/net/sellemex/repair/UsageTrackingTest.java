/*
 * Checks that a stack just used from the main hand is left out of repair for a while. One test
 * posts a right-click event and then ticks; the other posts mining, attack and left-click events
 * with different hotbar slots selected and asks ItemUsageTracker directly. The host and the
 * tracker's state are shared, so slots marked in one test can still count as in use in the other.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.host.NeoForgeHost;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.sellemex.repair.util.ItemUsageTracker;

/** Usage tracking: the main-hand item is in use for 2 s in its hotbar slot. */
class UsageTrackingTest {
    static NeoForgeHost host;

    @BeforeAll
    static void start() throws Exception {
        host = Game.start(Dist.DEDICATED_SERVER);
    }

    @Test
    void aStackInUseInItsHotbarSlotIsSkippedForTwoSeconds() throws Exception {
        ItemStack held = Game.pickaxe(10);
        ItemStack other = Game.pickaxe(10);
        // slots 1-4 are left empty: the other test marks them
        Game.carry(host, held, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, other, Game.modItem("ring_of_repair"));
        host.player.getInventory().selected = 0;
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(host.player));
        Game.ticks(host, 20);
        assertEquals(10, held.getDamageValue());
        // Over 20 ticks the ring passes over held in slot 0 and repairs other in slot 5 from 10 to
        // 9.
        assertEquals(9, other.getDamageValue());
    }

    @Test
    void miningAttackingAndLeftClickingMarkTheMainHandSlot() {
        // The key comes from a new pickaxe, not from the stacks posted with, and still matches
        // them, so it is not tied to one stack object.
        UUID pickaxe = ItemUsageTracker.getUUIDFromItem(Game.pickaxe(3));
        Game.carry(host, Game.pickaxe(3), Game.pickaxe(3), Game.pickaxe(3), Game.pickaxe(3), Game.pickaxe(3));
        host.player.getInventory().selected = 1;
        NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(host.player));
        host.player.getInventory().selected = 2;
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(host.player));
        host.player.getInventory().selected = 3;
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(host.player));
        assertTrue(ItemUsageTracker.isItemBeingUsed(pickaxe, 1));
        assertTrue(ItemUsageTracker.isItemBeingUsed(pickaxe, 2));
        assertTrue(ItemUsageTracker.isItemBeingUsed(pickaxe, 3));
        // Slot 4 got no event, so it stays unmarked.
        assertFalse(ItemUsageTracker.isItemBeingUsed(pickaxe, 4));
    }
}
