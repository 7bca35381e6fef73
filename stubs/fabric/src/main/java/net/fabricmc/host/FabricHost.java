// The Fabric host example: starts the mods as Fabric Loader does, then plays the server's part (a world with a
// player, its ticks and the server's commands); with --datagen it is a data run instead.
package net.fabricmc.host;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

public final class FabricHost {
    public final class_3218 world = new class_3218();
    public final class_1657 player = new class_1657(world) { };
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    private FabricHost() {
        world.method_18456().add(player);
    }

    /** Creates config/ in the game folder (the working folder), runs every "main" entrypoint, then registers the server's commands. */
    public static FabricHost start() {
        new File("config").mkdirs();
        FabricLoader.getInstance().getEntrypointContainers("main", ModInitializer.class).forEach(c -> c.entrypoint().onInitialize());
        FabricHost host = new FabricHost();
        CommandRegistrationCallback.EVENT.invoker().register(host.dispatcher, new class_7157() { }, class_2170.class_5364.field_25421);
        return host;
    }

    /** One server tick: each player ages by one and each stack in its inventory gets inventoryTick; then the world's tick ends. */
    public void tick() {
        for (class_1657 each : world.method_18456()) {
            each.field_6012++;
            class_1661 inventory = each.method_31548();
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                if (!stack.method_7960()) {
                    // Slot is the index in the whole 41-slot inventory here. Minecraft passes the
                    // index within the main, armor or offhand list instead and compares that index
                    // with the selected slot, so armor and offhand stacks get other numbers.
                    stack.method_7909().method_7888(stack, world, each, slot, slot == inventory.field_7545);
                }
            }
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
    }

    /** Runs a command line as a source of the given permission level and returns its feedback. */
    public List<String> command(String line, int permissionLevel) throws CommandSyntaxException {
        List<String> feedback = new ArrayList<>();
        dispatcher.execute(line, new class_2168(permissionLevel, text -> feedback.add(text.method_10851())));
        return feedback;
    }

    /** A data run: the game starts, then every "fabric-datagen" entrypoint writes its mod's data into the folder. */
    public static void dataRun(Path output) throws IOException {
        start();
        for (var container : FabricLoader.getInstance().getEntrypointContainers("fabric-datagen", DataGeneratorEntrypoint.class)) {
            FabricDataGenerator generator = new FabricDataGenerator(output, container.modId());
            container.entrypoint().onInitializeDataGenerator(generator);
            generator.run();
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--datagen")) {
            dataRun(Path.of(args[1]));
            System.out.println("[host] data written to " + args[1]);
            return;
        }
        FabricHost host = start();
        class_1799 pickaxe = new class_1799(class_1802.field_8377);
        pickaxe.method_7974(100);
        host.player.method_31548().method_5447(0, pickaxe);
        class_1799 ring = new class_1799(class_7923.field_41178.method_10223(new class_2960("repair-mod", "ring_of_repair")));
        if (FabricLoader.getInstance().isModLoaded("trinkets")) {
            // The player wears the ring, as through the Trinkets screen.
            Optional<?> component = (Optional<?>) Class.forName("dev.emi.trinkets.api.TrinketsApi")
                    .getMethod("getTrinketComponent", class_1309.class).invoke(null, host.player);
            Object slots = component.orElseThrow();
            slots.getClass().getMethod("equip", String.class, class_1799.class).invoke(slots, "hand/ring", ring);
            System.out.println("[host] the player wears " + ring + " in hand/ring");
        } else {
            host.player.method_31548().method_5447(1, ring);
            System.out.println("[host] the player carries " + ring);
        }
        System.out.println("[host] " + pickaxe + " damage before: " + pickaxe.method_7919());
        for (int i = 0; i < 120; i++) {
            host.tick();
        }
        System.out.println("[host] " + pickaxe + " damage after 120 ticks: " + pickaxe.method_7919());
        System.out.println("[host] /reload_repair-mod -> " + host.command("reload_repair-mod", 4));
    }
}
