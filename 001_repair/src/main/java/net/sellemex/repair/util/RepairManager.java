package net.sellemex.repair.util;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketsApi;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sellemex.repair.RepairMod;
import net.sellemex.repair.config.Config;
import net.sellemex.repair.items.RepairRing;
import net.sellemex.repair.items.RepairTalisman;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2611;
import net.minecraft.class_3545;
import net.minecraft.class_3720;
import net.minecraft.class_3723;
import net.minecraft.class_3866;

public class RepairManager {

	/**
	 * Shared by every call; inventoryTickableRepair below is read through it on each pass, so it
	 * reflects whatever reloadConfig leaves in this instance.
	 */
	public static final Config config = Config.getInstance();
	/**
	 * Copied once when the class initializes, so later changes to config.oldWayValue, including a
	 * reload, are not seen here.
	 */
	public static boolean oldWay = config.oldWayValue;

	// Track the state of ring, talisman and neckless for each player: the age (field_6012) at which
	// the item last reported itself active. It reports on every tick while it is carried or worn, so
	// a report more than one tick old means it has been taken away.
	public static final Map<class_1657, Integer> isRingActive = Collections.synchronizedMap(new WeakHashMap<>());
	public static final Map<class_1657, Integer> isTalismanActive = Collections.synchronizedMap(new WeakHashMap<>());
	public static final Map<class_1657, Integer> isNecklessActive = Collections.synchronizedMap(new WeakHashMap<>());

	// Setter methods for updating the state
	public static void setRingActive(class_1657 player, boolean active) {
		setActive(isRingActive, player, active);
	}

	public static void setTalismanActive(class_1657 player, boolean active) {
		setActive(isTalismanActive, player, active);
	}

	public static void setNecklessActive(class_1657 player, boolean active) {
		setActive(isNecklessActive, player, active);
	}

	private static void setActive(Map<class_1657, Integer> state, class_1657 player, boolean active) {
		if (active) {
			state.put(player, player.field_6012);
		} else {
			state.remove(player);
		}
	}

	private static boolean isActive(Map<class_1657, Integer> state, class_1657 player) {
		Integer age = state.get(player);
		return age != null && player.field_6012 - age <= 1;
	}

	/**
	 * The neckless flag is not part of this test; callers check it separately and give it
	 * priority.
	 */
	public static boolean areBothActive(class_1657 player) {
		return isActive(isRingActive, player) && isActive(isTalismanActive, player);
	}

	/**
	 * Runs only when field_6012 is a multiple of tickCount: with 20, on 0, 20, 40 and so on. A
	 * tickCount of zero throws ArithmeticException.
	 */
	public static void repairItems(class_1657 player, int tickCount, int durability) {

		// Remove references to items that no longer exist
		ItemUsageTracker.removeInvalidTrackingIds(player.method_31548());

		if (player.field_6012 % tickCount == 0) {

			// All-items mode: every qualifying stack gains durability each cycle. Otherwise the
			// ring and talisman flags cap it at two stacks or one.
			if (oldWay || isActive(isNecklessActive, player)) {
			    // Repair all items in the inventory
			    for (int i = 0; i < player.method_31548().method_5439(); ++i) {
			        class_1799 invStack = player.method_31548().method_5438(i);
			        if (canItemBeRepaired(invStack)) {
			            UUID itemUUID = getUUIDFromItem(invStack);
			            if (!isItemBeingUsed(itemUUID)) {
			                itemRepair(invStack, durability);
			            }
			        }
			    }
			} else {

				// both items active, check if one has been unequipped
				if (areBothActive(player)) {
					// Check if the items are still in the player's inventory
					if (config.inventoryTickableRepair) {
						if (isRingInPlayerInventory(player) && !isTalismanInPlayerInventory(player)) {
							setTalismanActive(player, false);
						} else if (!isRingInPlayerInventory(player) && isTalismanInPlayerInventory(player)) {
							setRingActive(player, false);
						}
					}

					for (int i = 0; i < player.method_31548().method_5439(); ++i) {
						class_1799 item = player.method_31548().method_5438(i);
						if (canItemBeRepaired(item)) {
							UUID itemUUID = getUUIDFromItem(item);
							if (!isItemBeingUsed(itemUUID)) {
								// Repair the first item
								itemRepair(item, durability);
								// Find the second item to repair
								for (int j = i + 1; j < player.method_31548().method_5439(); ++j) {
									class_1799 nextItem = player.method_31548().method_5438(j);
									if (canItemBeRepaired(nextItem)) {
										UUID nextUUID = getUUIDFromItem(nextItem);
										if (!isItemBeingUsed(nextUUID)) {
											itemRepair(nextItem, durability);
											// Both items repaired, so we can exit the loop
											return;
										}
									}
								}
								// If we reach this point, it means only one item was found, and it has already
								// been repaired.
								return;
							}
						}
					}
				} else if (isActive(isRingActive, player) && !isActive(isTalismanActive, player)) {
					// This is the case when only the ring is active
					// repair ring logic
					for (int i = 0; i < player.method_31548().method_5439(); ++i) {
						class_1799 item = player.method_31548().method_5438(i);
						if (canItemBeRepaired(item)) {
							UUID itemUUID = getUUIDFromItem(item);
							if (!isItemBeingUsed(itemUUID)) {
								// Repair the first item
								itemRepair(item, durability);
								return;
							}
						}
					}
				} else if (isActive(isTalismanActive, player) && !isActive(isRingActive, player)) {
					// This is the case when only the talisman is active
					// repair talisman logic
					for (int i = 0; i < player.method_31548().method_5439(); ++i) {
						class_1799 item = player.method_31548().method_5438(i);
						if (canItemBeRepaired(item)) {
							UUID itemUUID = getUUIDFromItem(item);
							if (!isItemBeingUsed(itemUUID)) {
								// Repair the first item
								itemRepair(item, durability);
								// If we reach this point, it means only one item was found, and it has already
								// been repaired.
								return;
							}
						}
					}
				}

			}

		}
	}

	/**
	 * Repairs every non-empty equipped stack that passes method_7986, whatever the ring, talisman
	 * or neckless flags say.
	 */
	public static void repairTrinkets(class_1657 player, int tickCount, int durability) {

		TrinketsApi.getTrinketComponent(player).ifPresent(trinketInventory -> {
			if (player.field_6012 % tickCount == 0) {

				// Trinkets wait until no stack in the player inventory qualifies for repair.
				if (isPlayerInventoryRepairing(player)) {
					return;
				}

				List<class_3545<SlotReference, class_1799>> equippedItems = trinketInventory.getAllEquipped();

				// repair all damaged items
				for (int i = 0; i < equippedItems.size(); i++) {

					class_1799 equippedStack = equippedItems.get(i).method_15441();

					if (!equippedStack.method_7960() && equippedStack.method_7986()) {
						equippedStack.method_7974(equippedStack.method_7919() - durability);
					}

				}
			}

		});

	}

	/**
	 * Scans a cube of side 2 * maxDistance + 1: with 5 that is 11 * 11 * 11 = 1331 positions on
	 * every call. The tickCount gate is applied only later, inside the per-inventory helpers.
	 */
	public static void repairItemsNearby(class_1657 player, class_1937 world, int tickCount, int durability,
			int maxDistance) {
		class_2338 playerPos = player.method_24515();
		boolean enderChestRepaired = false;

		// Iterate through the range of nearby blocks
		for (int xOffset = -maxDistance; xOffset <= maxDistance; xOffset++) {
			for (int yOffset = -maxDistance; yOffset <= maxDistance; yOffset++) {
				for (int zOffset = -maxDistance; zOffset <= maxDistance; zOffset++) {
					class_2338 blockPos = playerPos.method_10069(xOffset, yOffset, zOffset);
					class_2586 blockEntity = world.method_8321(blockPos);

					// Check if the block is a furnace, blast furnace, or smoker
					if (blockEntity instanceof class_3723 || blockEntity instanceof class_3866
							|| blockEntity instanceof class_3720) {
						continue; // Skip these block entities
					}

					// Repair items in chests and barrels (Inventory blocks)
					if (blockEntity instanceof class_1263 inventory) {
						// Remove references to items that no longer exist
						ItemUsageTracker.removeInvalidTrackingIds(inventory);
						repairItemsInInventory(inventory, tickCount, durability, player); // Pass the player variable
					}

					// Repair player's Ender Chest items, once however many ender chests are near
					if (blockEntity instanceof class_2611 && !enderChestRepaired) {
						repairPlayerEnderChest(player, tickCount, durability);
						enderChestRepaired = true;
					}
				}
			}
		}
	}

	/**
	 * Unlike repairItems, this skips the isItemBeingUsed check, so items here are repaired even
	 * when tracked as in use.
	 */
	private static void repairItemsInInventory(class_1263 inventory, int tickCount, int durability, class_1657 player) {
		if (player.field_6012 % tickCount == 0) {
			if (oldWay || isActive(isNecklessActive, player)) {
				// Using old way OR using neckless
				// repair all items
				for (int i = 0; i < inventory.method_5439(); i++) {
					class_1799 item = inventory.method_5438(i);
					if (canItemBeRepaired(item)) {
						itemRepair(item, durability);
					}
				}
			} else {
				// Not using old way and no neckless
				// repair one item only at a time
				// using the ring and talisman checks

				// Check if player's inventory is being repaired first
				if (isPlayerInventoryRepairing(player) || isPlayerTrinketInventoryRepairing(player)) {
					return;
				}

				if (areBothActive(player)) {
					for (int i = 0; i < inventory.method_5439(); i++) {
						class_1799 item = inventory.method_5438(i);
						if (canItemBeRepaired(item)) {
							// Repair the first item
							itemRepair(item, durability);

							// Find the second item to repair
							for (int j = i + 1; j < inventory.method_5439(); j++) {
								class_1799 nextItem = inventory.method_5438(j);
								if (canItemBeRepaired(nextItem)) {
									itemRepair(nextItem, durability);
									// Both items repaired, so we can exit the loop
									return;
								}
							}
							// If we reach this point, it means only one item was found, and it has already
							// been repaired.
							return;
						}
					}
				} else if (isActive(isRingActive, player) && !isActive(isTalismanActive, player)) {
					// This is the case when only the ring is active
					// repair ring logic

					// Find the first repairable item
					for (int slot = 0; slot < inventory.method_5439(); slot++) {
						class_1799 stack = inventory.method_5438(slot);
						if (canItemBeRepaired(stack)) {
							itemRepair(stack, durability);
							break; // Only repair one item
						}
					}
				} else if (isActive(isTalismanActive, player) && !isActive(isRingActive, player)) {
					// This is the case when only the talisman is active
					// repair talisman logic

					// Find the first repairable item
					for (int slot = 0; slot < inventory.method_5439(); slot++) {
						class_1799 stack = inventory.method_5438(slot);
						if (canItemBeRepaired(stack)) {
							itemRepair(stack, durability);
							// If we reach this point, it means only one item was found, and it has already
							// been repaired.
							return;
						}
					}

				}
			}
		}
	}

	private static void repairPlayerEnderChest(class_1657 player, int tickCount, int durability) {
		if (player.field_6012 % tickCount == 0) {
			class_1263 enderChest = player.method_7274();

			// Remove references to items that no longer exist
			ItemUsageTracker.removeInvalidTrackingIds(enderChest);

			if (oldWay || isActive(isNecklessActive, player)) {
				// Using old way OR using neckless
				// repair all items
				for (int i = 0; i < enderChest.method_5439(); i++) {
					class_1799 item = enderChest.method_5438(i);
					if (canItemBeRepaired(item)) {
						itemRepair(item, durability);
					}
				}
			} else {
				// Not using old way and no neckless
				// repair one item only at a time
				// using the ring and talisman checks

				// Check if player's inventory is being repaired first
				if (isPlayerInventoryRepairing(player) || isPlayerTrinketInventoryRepairing(player)) {
					return;
				}

				if (areBothActive(player)) {
					for (int i = 0; i < enderChest.method_5439(); i++) {
						class_1799 item = enderChest.method_5438(i);
						if (canItemBeRepaired(item)) {
							// Repair the first item
							itemRepair(item, durability);

							// Find the second item to repair
							for (int j = i + 1; j < enderChest.method_5439(); j++) {
								class_1799 nextItem = enderChest.method_5438(j);
								if (canItemBeRepaired(nextItem)) {
									itemRepair(nextItem, durability);
									// Both items repaired, so we can exit the loop
									return;
								}
							}
							// If we reach this point, it means only one item was found, and it has already
							// been repaired.
							return;
						}
					}
				} else if (isActive(isRingActive, player) && !isActive(isTalismanActive, player)) {
					// This is the case when only the ring is active
					// repair ring logic

					// Find the first repairable item
					for (int slot = 0; slot < enderChest.method_5439(); slot++) {
						class_1799 stack = enderChest.method_5438(slot);
						if (canItemBeRepaired(stack)) {
							itemRepair(stack, durability);
							break; // Only repair one item
						}
					}
				} else if (isActive(isTalismanActive, player) && !isActive(isRingActive, player)) {
					// This is the case when only the talisman is active
					// repair talisman logic

					// Find the first repairable item
					for (int slot = 0; slot < enderChest.method_5439(); slot++) {
						class_1799 stack = enderChest.method_5438(slot);
						if (canItemBeRepaired(stack)) {
							itemRepair(stack, durability);
							// If we reach this point, it means only one item was found, and it has already
							// been repaired.
							return;
						}
					}

				}
			}

		}
	}

	/**
	 * Lowers the value read by method_7919 by durability: 10 with durability 3 becomes 7.
	 */
	private static void itemRepair(class_1799 item, int durability) {
		item.method_7974(item.method_7919() - durability);
	}

	// Simplified helper methods
	private static boolean canItemBeRepaired(class_1799 item) {
		// A stack qualifies only if it is non-empty, method_7963 holds, and method_7919 is above
		// zero.
		return !item.method_7960() && item.method_7963() && item.method_7919() > 0;
	}

	private static UUID getUUIDFromItem(class_1799 item) {
		return ItemUsageTracker.getUUIDFromItem(item);
	}

	private static boolean isItemBeingUsed(UUID itemUUID) {
		return ItemUsageTracker.isItemBeingUsed(itemUUID);
	}

	// Check if player's inventory is being repaired
	private static boolean isPlayerInventoryRepairing(class_1657 player) {
		for (int i = 0; i < player.method_31548().method_5439(); ++i) {
			class_1799 stack = player.method_31548().method_5438(i);
			// The first two tests are already implied by canItemBeRepaired.
			if (!stack.method_7960() && stack.method_7919() > 0 && canItemBeRepaired(stack)) {
				// player inventory item is being repaired
				return true;
			}
		}
		return false;
	}

	// Check if player's trinkets inventory is being repaired
	private static boolean isPlayerTrinketInventoryRepairing(class_1657 player) {
		// A lambda cannot assign a local variable, so the result is carried out in this holder.
		AtomicBoolean isRepairing = new AtomicBoolean(false);
		if (RepairMod.isTrinketsLoaded) {
			TrinketsApi.getTrinketComponent(player).ifPresent(trinketInventory -> {
				List<class_3545<SlotReference, class_1799>> equippedItems = trinketInventory.getAllEquipped();

				// look for any repairable equipped item
				for (int i = 0; i < equippedItems.size(); i++) {

					class_1799 equippedStack = equippedItems.get(i).method_15441();

					if (canItemBeRepaired(equippedStack)) {
						isRepairing.set(true);
						// Leaves only the lambda, not this method; the holder carries the result
						// back.
						return;
					}

				}
			});
			return isRepairing.get();
		}
		// Without Trinkets this is always false, so trinkets never hold back container repairs.
		return isRepairing.get(); // Trinkets is not present
	}

	private static boolean isRingInPlayerInventory(class_1657 player) {

		for (int i = 0; i < player.method_31548().method_5439(); ++i) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (!stack.method_7960() && stack.method_7909() instanceof RepairRing) {
				return true;
			}
		}

		return false;
	}

	private static boolean isTalismanInPlayerInventory(class_1657 player) {

		for (int i = 0; i < player.method_31548().method_5439(); ++i) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (!stack.method_7960() && stack.method_7909() instanceof RepairTalisman) {
				return true;
			}
		}

		return false;
	}

}
