/*
 * Records when a player last used the item in their selected hotbar slot, so other code can ask
 * whether that item was used within the last two seconds. The four event handlers each stamp the
 * main-hand stack under a key made from a name-based UUID of the stack's toString text plus the
 * selected slot index. isItemBeingUsed rebuilds the same key, so callers must pass a UUID from
 * getUUIDFromItem and the same slot index. Entries are removed only when a query finds them
 * expired.
 */
package net.sellemex.repair.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "repair_mod")
public class ItemUsageTracker {
    /**
     * Keys are "uuid:slot" strings. It is a concurrent map because the static handlers and
     * isItemBeingUsed read and write it.
     */
    private static final Map<String, Long> lastUsageTimeMap = new ConcurrentHashMap<>();
    private static final long USAGE_BUFFER_MS = 2000; // 2 segundos

    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        // selected is the hotbar index, so the same stack used from another hotbar slot gets a
        // separate key.
        markAsUsed(getUUIDFromItem(player.getMainHandItem()), player.getInventory().selected);
    }

    @SubscribeEvent
    public static void onPlayerBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        markAsUsed(getUUIDFromItem(player.getMainHandItem()), player.getInventory().selected);
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        markAsUsed(getUUIDFromItem(player.getMainHandItem()), player.getInventory().selected);
    }

    @SubscribeEvent
    public static void onPlayerLeftClick(PlayerInteractEvent.LeftClickBlock event) {
        Player player = event.getEntity();
        markAsUsed(getUUIDFromItem(player.getMainHandItem()), player.getInventory().selected);
    }

    /**
     * A later use overwrites the earlier timestamp, which restarts the two-second window.
     */
    private static void markAsUsed(UUID itemUUID, int slotId) {
        String key = generateKey(itemUUID, slotId);
        lastUsageTimeMap.put(key, System.currentTimeMillis());
    }

    /**
     * Example: marked at 10000 ms, a query at 11500 sees 1500 < 2000 and returns true. A query at
     * 12000 sees exactly 2000, returns false and deletes the entry. A key that was never marked
     * returns false.
     */
    public static boolean isItemBeingUsed(UUID itemUUID, int slotId) {
        String key = generateKey(itemUUID, slotId);
        Long lastUsageTime = lastUsageTimeMap.get(key);
        if (lastUsageTime != null) {
            if (System.currentTimeMillis() - lastUsageTime < USAGE_BUFFER_MS) {
                return true;
            } else {
                lastUsageTimeMap.remove(key); //  Limpia el mapa si ha pasado el tiempo
            }
        }
        return false;
    }

    /**
     * The UUID depends only on the stack's toString text, read in the platform default charset.
     * Stacks whose text matches share a UUID, and any change to that text gives a new key.
     */
    public static UUID getUUIDFromItem(ItemStack item) {
        return UUID.nameUUIDFromBytes(item.toString().getBytes());
    }

    private static String generateKey(UUID itemUUID, int slotId) {
        return itemUUID + ":" + slotId;
    }
}
