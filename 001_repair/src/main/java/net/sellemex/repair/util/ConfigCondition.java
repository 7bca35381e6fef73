/*
 * A Fabric resource condition that ties data to a boolean config value. writeParameters serializes
 * the key and expected value under "config_key" and "expected_value", and getConditionId names it
 * repair-mod:config_condition. test reads the Config singleton on each call, so it reflects the
 * current config values.
 */
package net.sellemex.repair.util;

import com.google.gson.JsonObject;

import net.sellemex.repair.config.Config;
import net.fabricmc.fabric.api.resource.conditions.v1.ConditionJsonProvider;
import net.minecraft.class_2960;

public record ConfigCondition(String configKey, Boolean expectedValue) implements ConditionJsonProvider {

    private static final class_2960 ID = new class_2960("repair-mod", "config_condition");

    @Override
    public class_2960 getConditionId() {
        return ID;
    }

    @Override
    public void writeParameters(JsonObject json) {
        json.addProperty("config_key", configKey);
        json.addProperty("expected_value", expectedValue);
    }

    /**
     * Same as calling the record constructor with the two values.
     */
    public static ConfigCondition of(String configKey, Boolean expectedValue) {
        return new ConfigCondition(configKey, expectedValue);
    }

    // Compares the config value named by configKey with the expected value; unknown keys fail
    public boolean test() {
        return switch (configKey) {
            // expectedValue is a Boolean unboxed for the comparison, so a null value throws
            // NullPointerException for either known key. The default branch returns false without
            // reading it.
            case "oldWay" -> Config.getInstance().oldWayValue == expectedValue;
            case "inventoryTickableRepair" -> Config.getInstance().inventoryTickableRepair == expectedValue;
            default -> false;
        };
    }
}
