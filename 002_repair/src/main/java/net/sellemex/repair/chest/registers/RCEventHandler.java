/*
 * Client-only mod-bus listener that, during client setup, binds the repair chest block entity type
 * to its renderer so placed chests draw with their per-kind textures.
 */
package net.sellemex.repair.chest.registers;

import net.sellemex.repair.chest.client.TileEntityRepairChestRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "repair_mod", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class RCEventHandler {
    @SubscribeEvent
    public static void doClientStuff(final FMLClientSetupEvent event) {
        // The constructor reference acts as the provider, building a renderer from the context the
        // game supplies.
        BlockEntityRenderers.register(RepairChestReg.CHEST_TILE_TYPE.get(), TileEntityRepairChestRenderer::new);
    }
}
