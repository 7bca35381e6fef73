package net.sellemex.repair;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.host.FabricHost;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Test helpers: a first start through the Fabric host, the stacks the tests use and edits of the config file. */
final class Game {
    static final Path CONFIG = Path.of("config/itemRepairConfig.json");

    /** Starts the game as on a first start, with no config file. */
    static FabricHost start() throws Exception {
        // Deleting the file makes the start write fresh defaults, which several tests read back.
        Files.deleteIfExists(CONFIG);
        return FabricHost.start();
    }

    static class_1799 pickaxe(int damage) {
        class_1799 stack = new class_1799(class_1802.field_8377);
        // A new pickaxe has no damage, so pickaxe(10) ends with damage 10.
        stack.method_7974(damage);
        return stack;
    }

    static class_1799 modItem(String path) {
        return new class_1799(class_7923.field_41178.method_10223(new class_2960("repair-mod", path)));
    }

    /** Fills the inventory from slot 0 and empties the rest. */
    static void carry(FabricHost host, class_1799... stacks) {
        class_1661 inventory = host.player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            // Slots past the given stacks get the empty stack, so nothing from an earlier test is
            // left behind.
            inventory.method_5447(slot, slot < stacks.length ? stacks[slot] : class_1799.field_8037);
        }
    }

    static void ticks(FabricHost host, int count) {
        for (int i = 0; i < count; i++) {
            host.tick();
        }
    }

    /** Writes one value into the config file and reloads it through the command. */
    static void setConfig(FabricHost host, String key, Object value) throws Exception {
        JsonObject json = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
        json.add(key, new Gson().toJsonTree(value));
        Files.writeString(CONFIG, json.toString());
        // Level 4 clears the command's level-2 requirement.
        host.command("reload_repair-mod", 4);
    }
}
