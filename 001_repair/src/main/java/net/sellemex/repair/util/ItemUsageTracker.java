/*
 * Records when a tracked stack was last used, so other code can ask whether it was used in the
 * last two seconds. registerEvents hooks item use, block breaking and entity attacks. On each,
 * when field_9236 is false, markAsUsed gives the stack a UUID in its NBT and stores the current
 * time under it. isItemBeingUsed reads those times, and removeInvalidTrackingIds strips the UUID
 * from stacks that no longer qualify.
 */
package net.sellemex.repair.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class ItemUsageTracker {
    /**
     * Keyed by the UUID's string form; in this class entries are only added or overwritten.
     */
    private static final Map<String, Long> lastUsageTimeMap = new HashMap<>();
    private static final long USAGE_BUFFER_MS = 2000; // 2 seconds buffer for usage detection
    private static final String TRACKING_ID_KEY = "repair_mod_tracking_id";

    public static void registerEvents() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if(!world.field_9236) {
                // Item use marks the stack in the hand that triggered the callback.
                markAsUsed(player.method_5998(hand));
            }
            return class_1271.method_22430(player.method_5998(hand));
        });
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if(!world.field_9236) {
                // Block breaking and attacks mark the stack from method_6047 rather than a
                // hand-selected stack.
                markAsUsed(player.method_6047());
            }
            return true;  // return true to proceed with the block breaking
        });
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if(!world.field_9236) {
                markAsUsed(player.method_6047());
            }
            return class_1269.field_5811;  // pass the action result to the next event handler
        });
    }

    private static void markAsUsed(class_1799 item) {
        // Stacks that fail shouldTrackItem get no UUID, so markAsUsed never tags them.
        if (!shouldTrackItem(item)) {
            return;
        }
        UUID itemUUID = getUUIDFromItem(item);
        lastUsageTimeMap.put(itemUUID.toString(), System.currentTimeMillis());
    }

    public static boolean isItemBeingUsed(UUID itemUUID) {
        Long lastUsageTime = lastUsageTimeMap.get(itemUUID.toString());
        if (lastUsageTime != null) {
            // The comparison is strict less-than: marked at 10000 ms, a query at 11999 returns
            // true and one at 12000 returns false. An unknown UUID returns false.
            return System.currentTimeMillis() - lastUsageTime < USAGE_BUFFER_MS;
        }
        return false;
    }



    public static UUID getUUIDFromItem(class_1799 item) {
        // If the compound lacks TRACKING_ID_KEY, a random UUID is written and returned, so the
        // first call tags the stack and later calls read the same id. Calling this can therefore
        // change the stack's NBT.
        class_2487 nbt = item.method_7948();
        if (!nbt.method_10545(TRACKING_ID_KEY)) {
            UUID uuid = UUID.randomUUID();
            nbt.method_25927(TRACKING_ID_KEY, uuid);
            return uuid;
        }
        return nbt.method_25926(TRACKING_ID_KEY);
    }

    private static boolean shouldTrackItem(class_1799 item) {
        return !item.method_7960() && item.method_7963() && item.method_7919() > 0;
    }
    public static void removeInvalidTrackingIds(class_1263 inventory) {
        // Checks every slot of the given inventory, from 0 up to method_5439.
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (shouldRemoveTrackingId(stack)) {
                removeTrackingId(stack);
            }
        }
    }

    private static boolean shouldRemoveTrackingId(class_1799 stack) {
        // Mirror of shouldTrackItem: a stack that has the tag but now fails the method_7963 or
        // method_7919 check loses it. The short-circuit skips stacks without NBT before
        // method_7969 is read.
        return !stack.method_7960() &&
                stack.method_7985() &&
                stack.method_7969().method_10545(TRACKING_ID_KEY) &&
                (!stack.method_7963() || stack.method_7919() <= 0);
    }

    private static void removeTrackingId(class_1799 stack) {
        // Returns early for a stack with no NBT, so the key lookup below is only reached when NBT
        // exists.
        if (!stack.method_7985()) {
            return;
        }

        stack.method_7969().method_10551(TRACKING_ID_KEY);

        // If the NBT compound is now empty, remove it entirely
        if (stack.method_7969().method_33133()) {
            stack.method_7980(null);
        }
    }

}
