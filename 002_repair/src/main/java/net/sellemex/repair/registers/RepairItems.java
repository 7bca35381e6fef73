/*
 * Declares the mod's three accessory items and one recipe-condition codec in deferred registers
 * under the "repair_mod" namespace. Fields only create handles at class load. The entries are
 * created once register attaches both registers to the mod event bus and the registry events run.
 * DeferredItem.get() on the handles is valid only after that point.
 */
package net.sellemex.repair.registers;

import com.mojang.serialization.MapCodec;

import net.sellemex.repair.items.RepairNeckless;
import net.sellemex.repair.items.RepairRing;
import net.sellemex.repair.items.RepairTalisman;
import net.sellemex.repair.util.ConfigCondition;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class RepairItems {

    /**
     * Item registry ids come from the first argument, so the talisman is "repair_talisman" and the
     * necklace is "repair_necklace", whatever the Java field names say.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("repair_mod");
    public static final DeferredRegister<MapCodec<? extends ICondition>> CONDITION_CODEX =
            DeferredRegister.create(NeoForgeRegistries.Keys.CONDITION_CODECS, "repair_mod");



    public static final DeferredItem<Item> RING_OF_REPAIR = ITEMS.register("ring_of_repair", RepairRing::new);
    public static final DeferredItem<Item> TALISMAN_OF_REPAIR = ITEMS.register("repair_talisman", RepairTalisman::new);
    public static final DeferredItem<Item> NECKLESS_OF_REPAIR = ITEMS.register("repair_necklace", RepairNeckless::new);

    /**
     * Lets data files select ConfigCondition by the id "repair_mod:config_condition"; the supplier
     * hands back the record's single shared codec.
     */
    public static final DeferredHolder<MapCodec<? extends ICondition>, MapCodec<ConfigCondition>> CONFIG_CONDITION_CODEC = CONDITION_CODEX.register("config_condition", () -> ConfigCondition.CODEC);


    /**
     * Both registers must be attached before the mod event bus fires registry events, otherwise
     * none of these entries exist.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        CONDITION_CODEX.register(modEventBus);

    }
}
