// Stand-in for the Ohmega API's AccessoryHelper: each player's accessory slots.
package com.swacky.ohmega.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class AccessoryHelper {
    private static final Map<Player, AccessoryContainer> CONTAINERS = new WeakHashMap<>();

    public static AccessoryContainer getContainer(Player player) {
        return CONTAINERS.computeIfAbsent(player, key -> new AccessoryContainer());
    }
}
