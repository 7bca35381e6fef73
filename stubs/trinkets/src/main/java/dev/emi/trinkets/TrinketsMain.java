// Stand-in for the Trinkets mod's start: after each world tick, every worn trinket of every player ticks.
package dev.emi.trinkets;

import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketsApi;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class TrinketsMain implements ModInitializer {
    @Override
    public void onInitialize() {
        ServerTickEvents.END_WORLD_TICK.register(world -> world.method_18456()
                .forEach(player -> TrinketsApi.getTrinketComponent(player).ifPresent(TrinketComponent::tick)));
    }
}
