// Stand-in for the Ohmega mod's start: after each player tick, every accessory item in a player's accessory slots ticks.
package com.swacky.ohmega;

import com.swacky.ohmega.api.AccessoryHelper;
import com.swacky.ohmega.api.IAccessory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@Mod("ohmega")
public class Ohmega {
    public Ohmega() {
        NeoForge.EVENT_BUS.addListener(PlayerTickEvent.Post.class, event -> {
            Player player = event.getEntity();
            for (ItemStack stack : AccessoryHelper.getContainer(player).getStacks()) {
                if (stack.getItem() instanceof IAccessory accessory) {
                    accessory.tick(player, stack);
                }
            }
        });
    }
}
