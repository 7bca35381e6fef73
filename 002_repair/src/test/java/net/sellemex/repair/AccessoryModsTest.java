/*
 * Starts a dedicated-server host with Curios and Ohmega installed, where inventory-tickable repair
 * is off, and checks that a carried ring does nothing while one worn in the Curios ring slot
 * repairs. The worn ring first repairs the carried pickaxe, then the pickaxe worn in the hands
 * slot once nothing carried needs repair. An Ohmega accessory stack is repaired only after a ring
 * is placed in the Ohmega container too. Twenty ticks make one interval here.
 */
package net.sellemex.repair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.swacky.ohmega.api.AccessoryContainer;
import com.swacky.ohmega.api.AccessoryHelper;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.host.NeoForgeHost;
import net.sellemex.repair.config.Config;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/** Curios and Ohmega installed: a ring worn in a Curios slot, worn curios and Ohmega accessory stacks. */
class AccessoryModsTest {
    @Test
    void wornRingRepairsInventoryThenWornCuriosAndFoundOhmegaStacks() throws Exception {
        NeoForgeHost host = Game.start(Dist.DEDICATED_SERVER);
        assertFalse(Config.inventoryTickableValue);
        ItemStack carried = Game.pickaxe(2);
        Game.carry(host, carried, Game.modItem("ring_of_repair"));
        Game.ticks(host, 20);
        // A carried ring alone leaves carried at 2.
        assertEquals(2, carried.getDamageValue());

        ICuriosItemHandler curios = CuriosApi.getCuriosInventory(host.player).orElseThrow();
        ItemStack wornCurio = Game.pickaxe(10);
        // The ring slot refuses the talisman, while the hands slot takes a pickaxe.
        assertFalse(curios.equip("ring", Game.modItem("repair_talisman")));
        assertTrue(curios.equip("hands", wornCurio));
        assertTrue(curios.equip("ring", Game.modItem("ring_of_repair")));
        Game.carry(host, carried);
        AccessoryContainer ohmega = AccessoryHelper.getContainer(host.player);
        ItemStack accessory = Game.pickaxe(10);
        ohmega.setStack(0, accessory);
        Game.ticks(host, 20);
        // carried goes 2 to 1 first; wornCurio moves 10 to 9 only on the next interval, once
        // carried is at 0, and the Ohmega accessory stays at 10.
        assertEquals(1, carried.getDamageValue());
        assertEquals(10, wornCurio.getDamageValue());
        Game.ticks(host, 20);
        assertEquals(0, carried.getDamageValue());
        assertEquals(9, wornCurio.getDamageValue());
        assertEquals(10, accessory.getDamageValue());

        // A ring in Ohmega slot 1 lets the accessory in slot 0 go from 10 to 9 within 20 ticks.
        ohmega.setStack(1, Game.modItem("ring_of_repair"));
        Game.ticks(host, 20);
        assertEquals(9, accessory.getDamageValue());
    }
}
