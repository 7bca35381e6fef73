// Stand-in for Minecraft 1.21.1's Player: inventory, ender chest and its tick (with NeoForge's PlayerTickEvent.Post).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();

    protected Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public PlayerEnderChestContainer getEnderChestInventory() {
        return enderChest;
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.selected);
    }

    /** Ages by one, ticks each stack of the inventory, then NeoForge posts PlayerTickEvent.Post. */
    public void tick() {
        tickCount++;
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            inventory.getItem(slot).inventoryTick(level(), this, slot, slot == inventory.selected);
        }
        // Only Post is posted here; NeoForge also posts PlayerTickEvent.Pre first.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
