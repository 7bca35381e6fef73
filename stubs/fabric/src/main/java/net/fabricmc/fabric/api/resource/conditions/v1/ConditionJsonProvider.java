// Stand-in for Fabric API's ConditionJsonProvider: a resource condition that writes itself to JSON.
package net.fabricmc.fabric.api.resource.conditions.v1;

import com.google.gson.JsonObject;

import net.minecraft.class_2960;

public interface ConditionJsonProvider {
    class_2960 getConditionId();

    void writeParameters(JsonObject json);
}
