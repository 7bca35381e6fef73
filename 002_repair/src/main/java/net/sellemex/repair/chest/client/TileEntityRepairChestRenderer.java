/*
 * Client renderer that draws repair chests with the vanilla chest model while swapping in a
 * texture for each chest kind and each chest half. Three arrays indexed by kind ordinal are filled
 * once when the class loads. getMaterial then picks an array by ChestType and indexes it with the
 * block entity's kind.
 */
package net.sellemex.repair.chest.client;

import java.util.Locale;

import net.sellemex.repair.chest.blocks.EnumRepairChest;
import net.sellemex.repair.chest.tileentities.TileEntityRepairChest;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TileEntityRepairChestRenderer extends ChestRenderer<TileEntityRepairChest> {
    /**
     * Indexed by EnumRepairChest ordinal and sized from VALUES, so every kind has a slot in
     * single, left and right.
     */
    public static Material[] single = new Material[EnumRepairChest.VALUES.length];
    public static Material[] left = new Material[EnumRepairChest.VALUES.length];
    public static Material[] right = new Material[EnumRepairChest.VALUES.length];

    static {
        for (EnumRepairChest chestType : EnumRepairChest.VALUES) {
            // For RING_CHEST this yields the paths "ring_chest", "ring_chest_left" and
            // "ring_chest_right"; Locale.ENGLISH keeps the lowercasing the same whatever the
            // default locale is.
            single[chestType.ordinal()] = getChestMaterial(chestType.name().toLowerCase(Locale.ENGLISH));
            left[chestType.ordinal()] = getChestMaterial(chestType.name().toLowerCase(Locale.ENGLISH) + "_left");
            right[chestType.ordinal()] = getChestMaterial(chestType.name().toLowerCase(Locale.ENGLISH) + "_right");
        }
    }

    public TileEntityRepairChestRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected Material getMaterial(TileEntityRepairChest blockEntity, ChestType chestType) {
        return getChestMaterial(blockEntity, chestType);
    }

    private static Material getChestMaterial(String path) {
        // All textures live in the chest sheet under the repair_mod namespace at entity/chest/.
        return new Material(Sheets.CHEST_SHEET, ResourceLocation.fromNamespaceAndPath("repair_mod", "entity/chest/" + path));
    }

    private static Material getChestMaterial(TileEntityRepairChest tile, ChestType chestType) {
        return switch (chestType) {
            case LEFT -> left[tile.getChestType().ordinal()];
            case RIGHT -> right[tile.getChestType().ordinal()];
            // Covers SINGLE, so an unpaired chest uses the single texture.
            default -> single[tile.getChestType().ordinal()];
        };
    }
}
