// Stand-in for FML's mod loading: the mods are the META-INF/neoforge.mods.toml files on the classpath. Their @Mod
// classes are constructed, their @EventBusSubscriber classes registered, then the registries fire, the configs load
// and, on a client, client setup runs.
package net.neoforged.fml;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("FML");

    public static void load(Dist dist) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            for (Config mod : TomlFormat.instance().createParser().parse(url).<List<Config>>get("mods")) {
                String id = mod.get("modId");
                ModList.get().mods.put(id, new ModContainer(id));
            }
            classes.addAll(scan(url.toURI(), loader));
        }
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod != null) {
                construct(modClass, ModList.get().mods.get(mod.value()), dist);
            }
        }
        for (Class<?> subscriber : classes) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (annotation != null && List.of(annotation.value()).contains(dist)) {
                (annotation.bus() == EventBusSubscriber.Bus.MOD ? ModList.get().mods.get(annotation.modid()).getEventBus() : NeoForge.EVENT_BUS)
                        .register(subscriber);
            }
        }
        // RegisterEvent is posted only for these five registries, where NeoForge posts one for
        // every registry.
        for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB,
                NeoForgeRegistries.Keys.CONDITION_CODECS)) {
            postToMods(new RegisterEvent(registry));
        }
        // Every config type, SERVER included, loads here from config/ once the mods are
        // registered, whereas NeoForge loads server configs per world when a server starts.
        for (ModContainer mod : ModList.get().mods.values()) {
            for (ModConfig config : mod.configs) {
                config.load(false);
            }
        }
        if (dist == Dist.CLIENT) {
            postToMods(new FMLClientSetupEvent());
        }
    }

    public static void postToMods(Event event) {
        ModList.get().mods.values().forEach(mod -> mod.getEventBus().post(event));
    }

    /** Reloads each config file that changed since it was read, as FML's file watcher does. */
    public static void reloadChangedConfigs() throws IOException {
        for (ModContainer mod : ModList.get().mods.values()) {
            for (ModConfig config : mod.configs) {
                config.reloadIfChanged();
            }
        }
    }

    /** The classes beside a mods.toml, in its folder or jar. */
    private static List<Class<?>> scan(URI modsToml, ClassLoader loader) throws Exception {
        if (modsToml.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(modsToml, Map.of());
            } catch (FileSystemAlreadyExistsException alreadyOpen) {
                // scanned before
            }
        }
        Path root = Path.of(modsToml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                try {
                    classes.add(Class.forName(name, false, loader));
                } catch (NoClassDefFoundError | ClassNotFoundException notLoadable) {
                    // module-info, or a class built on a mod that isn't installed: neither holds a mod or subscriber
                }
            }
        }
        return classes;
    }

    /** Hands the constructor the mod bus, the ModContainer and the side, as far as it asks for them. */
    private static void construct(Class<?> modClass, ModContainer container, Dist dist) throws Exception {
        LOGGER.info("Constructing mod {} ({})", container.getModId(), modClass.getName());
        // Takes the first public constructor without checking how many there are, and hands the
        // mod bus to any parameter that is not Dist or ModContainer; NeoForge demands exactly one
        // public constructor and refuses unsupported parameter types.
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] arguments = Stream.of(constructor.getParameterTypes())
                .map(type -> type == Dist.class ? dist : type == ModContainer.class ? container : container.getEventBus()).toArray();
        constructor.newInstance(arguments);
    }
}
