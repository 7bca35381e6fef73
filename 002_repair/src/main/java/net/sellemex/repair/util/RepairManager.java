package net.sellemex.repair.util;

import com.swacky.ohmega.api.AccessoryHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.sellemex.repair.RepairMod;
import net.sellemex.repair.config.Config;
import net.sellemex.repair.items.RepairRing;
import net.sellemex.repair.items.RepairTalisman;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlastFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.entity.SmokerBlockEntity;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The repair rules shared by the ring, talisman and necklace: an active necklace or the old way repairs every
 * repairable stack, ring and talisman together two, one of them one.
 */
public class RepairManager {

	/**
	 * The config's "Inventory Tickable" and "Nearby Inventory Repair"; Config sets them on every load and reload.
	 */
	public static boolean inventoryTickable;
	public static boolean repairNearbyChestInv;

	/**
	 * For each player, the tick count at which the ring, talisman or necklace last reported itself active. An item
	 * reports on every tick while it is carried or worn, so a report more than one tick old means it was taken away.
	 */
	public static final Map<Player, Integer> isRingActive = Collections.synchronizedMap(new WeakHashMap<>());
	public static final Map<Player, Integer> isTalismanActive = Collections.synchronizedMap(new WeakHashMap<>());
	public static final Map<Player, Integer> isNecklessActive = Collections.synchronizedMap(new WeakHashMap<>());

	public static void setRingActive(Player player, boolean active) {
		setActive(isRingActive, player, active);
	}

	public static void setTalismanActive(Player player, boolean active) {
		setActive(isTalismanActive, player, active);
	}

	public static void setNecklessActive(Player player, boolean active) {
		setActive(isNecklessActive, player, active);
	}

	public static boolean isActive(Map<Player, Integer> state, Player player) {
		Integer tick = state.get(player);
		// Reported at tick 100, the item counts as active at ticks 100 and 101 and lapses at 102.
		return tick != null && player.tickCount - tick <= 1;
	}

	private static void setActive(Map<Player, Integer> state, Player player, boolean active) {
		if (active) {
			state.put(player, player.tickCount);
		} else {
			state.remove(player);
		}
	}

	/**
	 * Runs only when the player's tick count is a multiple of tickCount; a stack in use in its slot is skipped.
	 */
	public static void repairItems(Player player, int tickCount, int durability) {
		// tickCount must not be 0. With 30, a pass runs at ticks 30, 60, 90 and so on.
		if (player.tickCount % tickCount != 0) {
			return;
		}
		int stacks = stacksToRepair(player);
		// both items active, check if one has been taken out of the inventory
		if (stacks == 2 && inventoryTickable) {
			// Clears the flag of the item no longer found in the inventory. Stacks was counted
			// before this, so the change applies from the next pass.
			if (holds(player, RepairRing.class) && !holds(player, RepairTalisman.class)) {
				setTalismanActive(player, false);
			} else if (!holds(player, RepairRing.class) && holds(player, RepairTalisman.class)) {
				setRingActive(player, false);
			}
		}
		// Only the player's own inventory skips stacks that are in use.
		repairStacks(player.getInventory(), durability, stacks, true);
	}

	/**
	 * Containers within Config.maxDistanceValue of the player, in the same modes; furnaces, smokers and blast furnaces
	 * are skipped, and an ender chest stands for the player's own ender chest.
	 */
	public static void repairItemsNearby(Player player, Level level, int tickCount, int durability) {
		// The cast drops the fraction, so 5.9 searches 5. The search is a cube, 11 × 11 × 11 =
		// 1331 positions for a distance of 5.
		int maxDistance = (int) Config.maxDistanceValue;
		BlockPos playerPos = player.blockPosition();
		boolean enderChestRepaired = false;
		for (int x = -maxDistance; x <= maxDistance; x++) {
			for (int y = -maxDistance; y <= maxDistance; y++) {
				for (int z = -maxDistance; z <= maxDistance; z++) {
					BlockEntity blockEntity = level.getBlockEntity(playerPos.offset(x, y, z));
					// Furnace-type containers are never repaired.
					if (blockEntity instanceof FurnaceBlockEntity || blockEntity instanceof SmokerBlockEntity
							|| blockEntity instanceof BlastFurnaceBlockEntity) {
						continue;
					}
					if (blockEntity instanceof Container container) {
						repairContainer(player, container, tickCount, durability);
					}
					// However many ender chests are in range, the player's ender chest is repaired
					// at most once per call.
					if (blockEntity instanceof EnderChestBlockEntity && !enderChestRepaired) {
						repairContainer(player, player.getEnderChestInventory(), tickCount, durability);
						enderChestRepaired = true;
					}
				}
			}
		}
	}

	/**
	 * Worn curios are repaired once no stack in the player's inventory needs repair.
	 */
	public static void repairCurios(Player player, int tickCount, int durability) {
		repairWorn(player, tickCount, durability, curiosStacks(player));
	}

	public static void repairOhmega(Player player, int tickCount, int durability) {
		repairWorn(player, tickCount, durability, AccessoryHelper.getContainer(player).getStacks());
	}

	public static boolean canItemBeRepaired(ItemStack item) {
		// Empty stacks, stacks that cannot take damage and undamaged stacks are never repaired.
		return !item.isEmpty() && item.isDamageableItem() && item.getDamageValue() > 0;
	}

	private static int stacksToRepair(Player player) {
		if (Config.oldWayValue || isActive(isNecklessActive, player)) {
			// No limit: the pass repairs every repairable stack it reaches.
			return Integer.MAX_VALUE;
		}
		if (isActive(isRingActive, player) && isActive(isTalismanActive, player)) {
			return 2;
		}
		return isActive(isRingActive, player) || isActive(isTalismanActive, player) ? 1 : 0;
	}

	private static void repairStacks(Container container, int durability, int stacks, boolean skipInUse) {
		// Stops once the count is spent, so lower slots are repaired first.
		for (int slot = 0; slot < container.getContainerSize() && stacks > 0; slot++) {
			ItemStack stack = container.getItem(slot);
			if (canItemBeRepaired(stack) && !(skipInUse && ItemUsageTracker.isItemBeingUsed(ItemUsageTracker.getUUIDFromItem(stack), slot))) {
				stack.setDamageValue(stack.getDamageValue() - durability);
				stacks--;
			}
		}
	}

	/**
	 * Unless every stack is being repaired, a container waits while the player's own or worn stacks need repair.
	 */
	private static void repairContainer(Player player, Container container, int tickCount, int durability) {
		if (player.tickCount % tickCount != 0) {
			return;
		}
		int stacks = stacksToRepair(player);
		// With a limited count, a container waits while any carried or worn stack needs repair.
		if (stacks != Integer.MAX_VALUE && (isPlayerInventoryRepairing(player) || isPlayerWornRepairing(player))) {
			return;
		}
		repairStacks(container, durability, stacks, false);
	}

	private static void repairWorn(Player player, int tickCount, int durability, List<ItemStack> worn) {
		// Worn stacks have no count limit, but they wait while any inventory stack needs repair.
		if (player.tickCount % tickCount != 0 || isPlayerInventoryRepairing(player)) {
			return;
		}
		for (ItemStack stack : worn) {
			if (canItemBeRepaired(stack)) {
				stack.setDamageValue(stack.getDamageValue() - durability);
			}
		}
	}

	private static List<ItemStack> curiosStacks(Player player) {
		List<ItemStack> stacks = new ArrayList<>();
		// The list stays empty when the player has no curios inventory.
		CuriosApi.getCuriosInventory(player).ifPresent(curios -> {
			IItemHandlerModifiable equipped = curios.getEquippedCurios();
			for (int slot = 0; slot < equipped.getSlots(); slot++) {
				stacks.add(equipped.getStackInSlot(slot));
			}
		});
		return stacks;
	}

	private static boolean isPlayerInventoryRepairing(Player player) {
		for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
			if (canItemBeRepaired(player.getInventory().getItem(slot))) {
				return true;
			}
		}
		return false;
	}

	private static boolean isPlayerWornRepairing(Player player) {
		// && binds tighter than ||, so each mod's API is queried only when that mod is loaded.
		return RepairMod.isCuriosLoaded && curiosStacks(player).stream().anyMatch(RepairManager::canItemBeRepaired)
				|| RepairMod.isOhmegaLoaded && AccessoryHelper.getContainer(player).getStacks().stream().anyMatch(RepairManager::canItemBeRepaired);
	}

	private static boolean holds(Player player, Class<?> itemClass) {
		for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
			// isInstance also matches subclasses of the given item class.
			if (itemClass.isInstance(player.getInventory().getItem(slot).getItem())) {
				return true;
			}
		}
		return false;
	}
}
