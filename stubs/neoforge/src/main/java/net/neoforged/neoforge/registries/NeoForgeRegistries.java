// Stand-in for NeoForge's NeoForgeRegistries: the condition codec registry.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;

public class NeoForgeRegistries {
    /**
     * NeoForge builds this registry with a RegistryBuilder; this stub only looks it up by key.
     */
    public static final Registry<MapCodec<? extends ICondition>> CONDITION_SERIALIZERS = Registry.byKey(Keys.CONDITION_CODECS);

    public static final class Keys {
        public static final ResourceKey<Registry<MapCodec<? extends ICondition>>> CONDITION_CODECS =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "condition_codecs"));
    }
}
