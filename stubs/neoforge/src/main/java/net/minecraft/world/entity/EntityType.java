// Stand-in for Minecraft 1.21.1's EntityType: the player's type and its id.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(ResourceLocation.withDefaultNamespace("player"));
    private final ResourceLocation id;

    private EntityType(ResourceLocation id) {
        this.id = id;
    }

    public static ResourceLocation getKey(EntityType<?> type) {
        return type.id;
    }
}
