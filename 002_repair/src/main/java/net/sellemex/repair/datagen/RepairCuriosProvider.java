/*
 * Generates Curios slot data for "repair_mod" with three slot types: ring, belt and necklace. Each
 * has a size of 2, a Curios empty-slot icon and no cosmetic slot. All three are then given to the
 * player entity, so the names passed to addSlots must match those passed to createSlot.
 */
package net.sellemex.repair.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import top.theillusivec4.curios.api.CuriosDataProvider;

public class RepairCuriosProvider extends CuriosDataProvider {

    public RepairCuriosProvider(PackOutput output, ExistingFileHelper fileHelper, CompletableFuture<HolderLookup.Provider> registries) {
        super("repair_mod", output, fileHelper, registries);
    }

    @Override
    public void generate(HolderLookup.Provider registries, ExistingFileHelper fileHelper) {
        this.createSlot("ring").replace(false).operation("SET")
            .icon(ResourceLocation.fromNamespaceAndPath("curios", "slot/empty_ring_slot"))
            .size(2).addCosmetic(false);
        this.createSlot("belt").replace(false).operation("SET")
            .icon(ResourceLocation.fromNamespaceAndPath("curios", "slot/empty_belt_slot"))
            .size(2).addCosmetic(false);
        this.createSlot("necklace").replace(false).operation("SET")
            .icon(ResourceLocation.fromNamespaceAndPath("curios", "slot/empty_necklace_slot"))
            .size(2).addCosmetic(false);

        // The entity entry is named "slots", and the player is the only entity listed for these
        // slots.
        this.createEntities("slots").addEntities(EntityType.PLAYER).addSlots("ring", "belt", "necklace");
    }
}
