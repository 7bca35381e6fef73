// Stand-in for Trinkets' TrinketsApi: registered trinkets by item, and each player's trinket slots.
package dev.emi.trinkets.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;

public class TrinketsApi {
    private static final Map<class_1792, Trinket> TRINKETS = new HashMap<>();
    private static final Map<class_1309, TrinketComponent> COMPONENTS = new WeakHashMap<>();
    private static final Trinket DEFAULT_TRINKET = new Trinket() { };

    public static void registerTrinket(class_1792 item, Trinket trinket) {
        TRINKETS.put(item, trinket);
    }

    public static Trinket getTrinket(class_1792 item) {
        return TRINKETS.getOrDefault(item, DEFAULT_TRINKET);
    }

    /** Present for players. */
    public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
        return entity instanceof class_1657 ? Optional.of(COMPONENTS.computeIfAbsent(entity, TrinketComponent::new)) : Optional.empty();
    }
}
