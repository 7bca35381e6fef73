// Stand-in for Minecraft 1.21.1's ChestRenderer: picks the chest texture for a chest or a half of one.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    public ChestRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Ignores its arguments, unlike Minecraft's per-type choice.
     */
    protected Material getMaterial(T blockEntity, ChestType chestType) {
        return new Material(Sheets.CHEST_SHEET, ResourceLocation.withDefaultNamespace("entity/chest/normal"));
    }
}
