/*
 * Starts a fresh host with Trinkets present, where inventoryTickableRepair defaults to false, so
 * carried items do nothing and only a ring worn in the hand/ring trinket slot repairs. The worn
 * ring first repairs the carried pickaxe, then the pickaxe worn in hand/glove once nothing carried
 * needs repair, and stops when taken off. The second half adds another player to check that each
 * player's ring and necklace state is kept apart.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketsApi;

import org.junit.jupiter.api.Test;

import net.fabricmc.host.FabricHost;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.sellemex.repair.config.Config;
import net.sellemex.repair.items.trinket.RepairRingTrinket;
import net.sellemex.repair.registers.ModItem;

/** The start with Trinkets installed and a ring worn in its trinket slot. */
class TrinketsTest {
    @Test
    void wornRingRepairsInventoryThenWornTrinketsUntilTakenOff() throws Exception {
        FabricHost host = Game.start();
        assertTrue(RepairMod.isTrinketsLoaded);
        assertFalse(Config.getInstance().inventoryTickableRepair);
        assertInstanceOf(RepairRingTrinket.class, TrinketsApi.getTrinket(ModItem.REPAIR_RING));

        class_1799 carried = Game.pickaxe(2);
        class_1799 worn = Game.pickaxe(10);
        // A carried talisman does nothing, and the ring slot refuses it, so carried stays at 2
        // after 30 ticks.
        Game.carry(host, carried, Game.modItem("repair_talisman"));
        TrinketComponent trinkets = TrinketsApi.getTrinketComponent(host.player).orElseThrow();
        assertFalse(trinkets.equip("hand/ring", Game.modItem("repair_talisman")));
        assertTrue(trinkets.equip("hand/glove", worn));
        Game.ticks(host, 30);
        assertEquals(2, carried.method_7919());

        // With the ring worn, the first interval takes carried from 2 to 1 and leaves worn at 10;
        // the second takes carried to 0 and worn from 10 to 9.
        assertTrue(trinkets.equip("hand/ring", Game.modItem("ring_of_repair")));
        Game.ticks(host, 30);
        assertEquals(1, carried.method_7919());
        assertEquals(10, worn.method_7919());
        Game.ticks(host, 30);
        assertEquals(0, carried.method_7919());
        assertEquals(9, worn.method_7919());

        // After the ring is taken off, 60 ticks leave worn at 9.
        trinkets.unequip("hand/ring");
        Game.ticks(host, 60);
        assertEquals(9, worn.method_7919());

        // Another player's ring keeps working when this player takes one off, and a necklace the other took off
        // no longer counts.
        class_1657 other = new class_1657(host.world) { };
        host.world.method_18456().add(other);
        class_1799 first = Game.pickaxe(10);
        class_1799 second = Game.pickaxe(10);
        other.method_31548().method_5447(0, first);
        other.method_31548().method_5447(1, second);
        TrinketComponent otherTrinkets = TrinketsApi.getTrinketComponent(other).orElseThrow();
        assertTrue(otherTrinkets.equip("chest/necklace", Game.modItem("repair_necklace")));
        // The other player wears a necklace for one tick and takes it off, then wears a ring,
        // while the host player puts a ring on and takes it off; after 30 ticks only first goes
        // from 10 to 9, so just the other player's ring counts.
        host.tick();
        otherTrinkets.unequip("chest/necklace");
        host.tick();
        assertTrue(otherTrinkets.equip("hand/ring", Game.modItem("ring_of_repair")));
        assertTrue(trinkets.equip("hand/ring", Game.modItem("ring_of_repair")));
        trinkets.unequip("hand/ring");
        Game.ticks(host, 30);
        assertEquals(9, first.method_7919());
        assertEquals(10, second.method_7919());
    }
}
