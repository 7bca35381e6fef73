/*
 * Registers the mod's creative tab under the repair_mod namespace, titled from a translation key,
 * ordered after the combat tab and showing the ring as its icon. Its lambdas run only after the
 * tab registry fires, and they read RepairItemsOhmega's entries. So register must be called on the
 * mod event bus together with that class's register.
 */
package net.sellemex.repair.registers;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RepairItemsGroupOhmega {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister
            .create(Registries.CREATIVE_MODE_TAB, "repair_mod");

    public static final RegistryObject<CreativeModeTab> REPAIR_CREATIVE_TAB = CREATIVE_MODE_TABS.register(
            "repair_items",
            () -> CreativeModeTab.builder().title(Component.translatable(
                            "creative_tab.repair_mod.repair_items"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> RepairItemsOhmega.RING_OF_REPAIR.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Entries appear in this order: ring, talisman, necklace, then the test
                        // item.
                        output.accept(RepairItemsOhmega.RING_OF_REPAIR.get());
                        output.accept(RepairItemsOhmega.TALISMAN_OF_REPAIR.get());
                        output.accept(RepairItemsOhmega.NECKLESS_OF_REPAIR.get());
                        output.accept(RepairItemsOhmega.TEST_ITEM.get());
                    }).build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
