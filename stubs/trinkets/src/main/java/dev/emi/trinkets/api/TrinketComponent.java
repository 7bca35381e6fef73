// Stand-in for Trinkets' TrinketComponent: the stacks an entity wears, one per slot; a stack fits a slot whose item tag
// (data/trinkets/tags/items/<slot>.json) lists its item.
package dev.emi.trinkets.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3545;
import net.minecraft.class_7923;

public class TrinketComponent {
    private final class_1309 entity;
    private final List<class_3545<SlotReference, class_1799>> equipped = new ArrayList<>();

    TrinketComponent(class_1309 entity) {
        this.entity = entity;
    }

    public List<class_3545<SlotReference, class_1799>> getAllEquipped() {
        return List.copyOf(equipped);
    }

    /** Puts a stack in a free slot that it fits, as a player does through the Trinkets screen; the trinket then gets onEquip. */
    public boolean equip(String slot, class_1799 stack) {
        if (find(slot) != null || !fits(slot, stack)) {
            return false;
        }
        // Each slot holds at most one stack, always at index 0, whereas a Trinkets slot can hold
        // several.
        class_3545<SlotReference, class_1799> worn = new class_3545<>(new SlotReference(slot, 0), stack);
        equipped.add(worn);
        TrinketsApi.getTrinket(stack.method_7909()).onEquip(stack, worn.method_15442(), entity);
        return true;
    }

    /** Takes off what a slot holds; the trinket gets onUnequip. */
    public void unequip(String slot) {
        class_3545<SlotReference, class_1799> worn = find(slot);
        if (worn != null) {
            equipped.remove(worn);
            TrinketsApi.getTrinket(worn.method_15441().method_7909()).onUnequip(worn.method_15441(), worn.method_15442(), entity);
        }
    }

    public void tick() {
        for (class_3545<SlotReference, class_1799> worn : getAllEquipped()) {
            TrinketsApi.getTrinket(worn.method_15441().method_7909()).tick(worn.method_15441(), worn.method_15442(), entity);
        }
    }

    private class_3545<SlotReference, class_1799> find(String slot) {
        return equipped.stream().filter(worn -> worn.method_15442().slot().equals(slot)).findFirst().orElse(null);
    }

    private static boolean fits(String slot, class_1799 stack) {
        String id = String.valueOf(class_7923.field_41178.method_10221(stack.method_7909()));
        try {
            // Unlike the game's tag loading, this reads the raw tag files and matches only exact
            // item ids: a "#" tag reference never matches, and an object entry makes getAsString
            // throw.
            for (URL tag : Collections.list(TrinketComponent.class.getClassLoader().getResources("data/trinkets/tags/items/" + slot + ".json"))) {
                try (Reader reader = new InputStreamReader(tag.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        if (value.getAsString().equals(id)) {
                            return true;
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return false;
    }
}
