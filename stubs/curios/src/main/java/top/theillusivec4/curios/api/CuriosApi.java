// Stand-in for the Curios API's CuriosApi: each player's curios inventory.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    /** Present for players. */
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Only players get one here; Curios can give slots to other entities too.
        return entity instanceof Player ? Optional.of(INVENTORIES.computeIfAbsent(entity, e -> new ICuriosItemHandler())) : Optional.empty();
    }
}
