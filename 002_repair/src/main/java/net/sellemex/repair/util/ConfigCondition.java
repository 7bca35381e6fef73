/*
 * Lets data-driven entries be enabled or disabled by a boolean config option. NeoForge decodes the
 * condition through CODEC and calls test to decide whether the entry loads. Only two keys are
 * known.
 */
package net.sellemex.repair.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.sellemex.repair.config.Config;
import net.neoforged.neoforge.common.conditions.ICondition;

public record ConfigCondition(String configKey, boolean expectedValue) implements ICondition {

    /**
     * Both fields are required, so JSON lacking "config_key" or "expected_value" does not decode.
     */
    public static final MapCodec<ConfigCondition> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    Codec.STRING.fieldOf("config_key").forGetter(ConfigCondition::configKey),
                    Codec.BOOL.fieldOf("expected_value").forGetter(ConfigCondition::expectedValue)
            ).apply(instance, ConfigCondition::new)
    );

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }

    @Override
    public boolean test(IContext iContext) {
        // Example: {"config_key":"oldWay","expected_value":false} passes only while
        // Config.oldWayValue is false. The switch on the key is case-sensitive, and any other key
        // fails, so the guarded entry is left out.
        return switch (configKey) {
            case "oldWay" -> Config.oldWayValue == expectedValue;
            case "inventoryTickable" -> Config.inventoryTickableValue == expectedValue;
            default -> false;
        };
    }

}
