// Stand-in for FML's ModConfig: a mod's config file, config/<modid>-<type>.toml, loaded and watched as FML does.
package net.neoforged.fml.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Locale;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    private final ModConfigSpec spec;
    private final ModContainer container;
    private final Path file;
    private byte[] loadedContent;

    public ModConfig(Type type, ModConfigSpec spec, ModContainer container) {
        this.spec = spec;
        this.container = container;
        // Every type is written under config/ here; FML keeps SERVER configs in the world's
        // serverconfig folder.
        file = Path.of("config", container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
    }

    /** Reads the file, creating it when missing, corrects it against the spec and writes it back when that changed it;
     * then posts Loading (or Reloading) on the mod's bus. */
    public void load(boolean reloading) throws IOException {
        CommentedConfig data = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.CREATE_EMPTY);
        if (spec.correct(data)) {
            TomlFormat.instance().createWriter().write(data, file, WritingMode.REPLACE);
        }
        loadedContent = Files.readAllBytes(file);
        container.getEventBus().post(reloading ? new ModConfigEvent.Reloading() : new ModConfigEvent.Loading());
    }

    /** Reloads the file when it changed since it was read. */
    public void reloadIfChanged() throws IOException {
        if (!Arrays.equals(loadedContent, Files.readAllBytes(file))) {
            load(true);
        }
    }

    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }
}
