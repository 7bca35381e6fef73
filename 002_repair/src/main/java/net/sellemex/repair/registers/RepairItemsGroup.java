/*
 * Builds the mod's creative-mode tab and shows the three repair items in it. The tab is a deferred
 * registration, so the builder runs only after register attaches it to the mod event bus. Its icon
 * and contents read the item handles from RepairItems only through lambdas, so they resolve once
 * the items exist.
 */
package net.sellemex.repair.registers;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RepairItemsGroup {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "repair_mod");

    /**
     * The title is a translation key, so lang files must define
     * "creative_tab.repair_mod.repair_items". withTabsBefore places the tab after the combat tab.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> REPAIR_CREATIVE_TAB = CREATIVE_MODE_TABS.register("repair_items", () -> CreativeModeTab.builder()
            .title(Component.translatable("creative_tab.repair_mod.repair_items"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> RepairItems.RING_OF_REPAIR.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Items appear in the order accepted: ring, talisman, necklace.
                output.accept(RepairItems.RING_OF_REPAIR.get());
                output.accept(RepairItems.TALISMAN_OF_REPAIR.get());
                output.accept(RepairItems.NECKLESS_OF_REPAIR.get());


            }).build());


    /**
     * Must be called with the mod event bus, as RepairItems.register is.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);

    }
}
