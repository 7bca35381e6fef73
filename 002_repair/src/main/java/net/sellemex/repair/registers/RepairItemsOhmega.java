/*
 * Registers the four items under the repair_mod namespace through a DeferredRegister. The
 * DeferredRegister calls each constructor when the item registry fires, once register has attached
 * it to the mod event bus.
 */
package net.sellemex.repair.registers;

import net.sellemex.repair.items.RepairNecklaceOhmega;
import net.sellemex.repair.items.RepairRingOhmega;
import net.sellemex.repair.items.RepairTalismanOhmega;
import net.sellemex.repair.items.TestItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RepairItemsOhmega {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "repair_mod");

    /**
     * Each supplier yields one item instance per id, so an accessory's equippedItem map is shared
     * by all of its stacks and all players.
     */
    public static final RegistryObject<Item> RING_OF_REPAIR = ITEMS.register("ring_of_repair",
            RepairRingOhmega::new);

    public static final RegistryObject<Item> TALISMAN_OF_REPAIR = ITEMS
            .register("repair_talisman", RepairTalismanOhmega::new);

    public static final RegistryObject<Item> NECKLESS_OF_REPAIR = ITEMS
            .register("repair_necklace", RepairNecklaceOhmega::new);

    public static final RegistryObject<Item> TEST_ITEM = ITEMS.register("test_item",
            TestItem::new);

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
