// Stand-in for NeoForge's AttackEntityEvent: a player attacks an entity.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class AttackEntityEvent extends PlayerEvent {
    public AttackEntityEvent(Player player) {
        super(player);
    }
}
