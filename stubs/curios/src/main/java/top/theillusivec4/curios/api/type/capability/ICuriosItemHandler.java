// Stand-in for the Curios API's ICuriosItemHandler: the stacks a player wears, one per slot type; a stack fits a slot
// whose item tag (data/curios/tags/item/<slot>.json) lists its item.
package top.theillusivec4.curios.api.type.capability;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ICuriosItemHandler {
    private final Map<String, ItemStack> worn = new LinkedHashMap<>();

    public IItemHandlerModifiable getEquippedCurios() {
        // A snapshot: stacks equipped later are not in the returned handler, unlike Curios, whose
        // handler shows the live slots.
        List<ItemStack> stacks = new ArrayList<>(worn.values());
        return new IItemHandlerModifiable() {
            @Override
            public int getSlots() {
                return stacks.size();
            }

            @Override
            public ItemStack getStackInSlot(int slot) {
                return stacks.get(slot);
            }
        };
    }

    /** Puts a stack in a free slot that it fits, as a player does through the Curios screen. */
    public boolean equip(String slot, ItemStack stack) throws IOException {
        String id = String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        for (URL tag : Collections.list(getClass().getClassLoader().getResources("data/curios/tags/item/" + slot + ".json"))) {
            try (Reader reader = new InputStreamReader(tag.openStream(), StandardCharsets.UTF_8)) {
                for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                    if (value.getAsString().equals(id)) {
                        return worn.putIfAbsent(slot, stack) == null;
                    }
                }
            }
        }
        return false;
    }
}
