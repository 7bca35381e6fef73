package net.sellemex.repair;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.host.NeoForgeHost;

/** Test helpers: a first start through the NeoForge host, the stacks the tests use and edits of the config file. */
public final class Game {
    /**
     * A relative path, resolved against the working directory the tests run in.
     */
    public static final Path CONFIG = Path.of("config/repair_mod-common.toml");

    /** Starts the game as on a first start, with no config file. */
    public static NeoForgeHost start(Dist dist) throws Exception {
        // Without a config file the host writes one with defaults, which StartTest checks.
        Files.deleteIfExists(CONFIG);
        return NeoForgeHost.start(dist);
    }

    public static ItemStack pickaxe(int damage) {
        ItemStack stack = new ItemStack(Items.DIAMOND_PICKAXE);
        stack.setDamageValue(damage);
        return stack;
    }

    public static ItemStack modItem(String path) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("repair_mod", path)));
    }

    /** Fills the inventory from slot 0 and empties the rest. */
    public static void carry(NeoForgeHost host, ItemStack... stacks) {
        Inventory inventory = host.player.getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            // Tests read damage from the stacks they pass in, so the same objects are placed;
            // stacks beyond the inventory size are dropped.
            inventory.setItem(slot, slot < stacks.length ? stacks[slot] : ItemStack.EMPTY);
        }
    }

    public static void ticks(NeoForgeHost host, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            host.tick();
        }
    }

    /** Edits the config file; the host reloads it on its next tick. */
    public static void editConfig(String from, String to) throws Exception {
        String toml = Files.readString(CONFIG);
        // Throws if the text is absent, so a changed default or key name fails loudly instead of
        // editing nothing.
        if (!toml.contains(from)) {
            throw new IllegalArgumentException(from + " is not in " + toml);
        }
        // Every occurrence of from is replaced, not only the first.
        Files.writeString(CONFIG, toml.replace(from, to));
    }
}
