// The NeoForge host example: starts the mods as FML does, then plays the server's part (a level with a player, its
// ticks and the server's commands); with --datagen it is a data run instead.
package net.neoforged.host;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class NeoForgeHost {
    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player(level) { };
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    private NeoForgeHost() {
        level.players().add(player);
    }

    /** Creates config/ in the game folder (the working folder), loads the mods, then registers the server's commands. */
    public static NeoForgeHost start(Dist dist) throws Exception {
        new File("config").mkdirs();
        ModLoader.load(dist);
        NeoForgeHost host = new NeoForgeHost();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(host.dispatcher));
        return host;
    }

    /** One server tick: changed config files are reloaded, then the level ticks. */
    public void tick() throws Exception {
        ModLoader.reloadChangedConfigs();
        level.tick();
    }

    /** Runs a command line and returns its feedback. */
    public List<String> command(String line) throws CommandSyntaxException {
        List<String> feedback = new ArrayList<>();
        dispatcher.execute(line, new CommandSourceStack(text -> feedback.add(text.getString())));
        return feedback;
    }

    /** A data run: the mods load, then GatherDataEvent gathers their providers, which write into the folder. */
    public static void dataRun(Path output) throws Exception {
        new File("config").mkdirs();
        ModLoader.load(Dist.CLIENT);
        DataGenerator generator = new DataGenerator(new PackOutput(output));
        ModLoader.postToMods(new GatherDataEvent(generator));
        generator.run();
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--datagen")) {
            dataRun(Path.of(args[1]));
            System.out.println("[host] data written to " + args[1]);
            return;
        }
        NeoForgeHost host = start(Dist.DEDICATED_SERVER);
        ItemStack pickaxe = new ItemStack(Items.DIAMOND_PICKAXE);
        pickaxe.setDamageValue(100);
        host.player.getInventory().setItem(0, pickaxe);
        ItemStack ring = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("repair_mod", "ring_of_repair")));
        if (ModList.get().isLoaded("curios")) {
            // The player wears the ring, as through the Curios screen.
            Optional<?> curios = (Optional<?>) Class.forName("top.theillusivec4.curios.api.CuriosApi")
                    .getMethod("getCuriosInventory", LivingEntity.class).invoke(null, host.player);
            Object handler = curios.orElseThrow();
            handler.getClass().getMethod("equip", String.class, ItemStack.class).invoke(handler, "ring", ring);
            System.out.println("[host] the player wears " + ring + " in the curios ring slot");
        } else {
            host.player.getInventory().setItem(1, ring);
            System.out.println("[host] the player carries " + ring);
        }
        System.out.println("[host] " + pickaxe + " damage before: " + pickaxe.getDamageValue());
        for (int i = 0; i < 120; i++) {
            host.tick();
        }
        System.out.println("[host] " + pickaxe + " damage after 120 ticks: " + pickaxe.getDamageValue());
        System.out.println("[host] /reload_repair_mod -> " + host.command("reload_repair_mod"));
    }
}
