/*
 * Generates three shaped recipes for the repair items, each built as one chain: category and
 * result, three pattern rows, a binding of each character to an ingredient, one method_10429 call
 * per item, then export under an identifier made from the result item. The necklace consumes a
 * finished talisman and ring, so only those two get method_10429 calls there.
 */
package net.sellemex.repair.datagen;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.sellemex.repair.registers.ModItem;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1802;
import net.minecraft.class_2444;
import net.minecraft.class_2447;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7800;

public class ModRecipeProvider extends FabricRecipeProvider {

    /**
     * This two-argument shape is what the ModRecipeProvider::new reference in
     * RepairmodDataGenerator has to fit.
     */
    public ModRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output);
    }

    @Override
    public void method_10419(Consumer<class_2444> exporter) {
        // Talisman: C fills both outer columns, six slots in all, while S, P and A run down the
        // middle column from top to bottom, and A is the same class_1802.field_8782 item the ring
        // uses.
        class_2447.method_10437(class_7800.field_40642, ModItem.REPAIR_TALISMAN)
                .method_10439("CSC")
                .method_10439("CPC")
                .method_10439("CAC")
                .method_10434('C', class_1802.field_27022)
                .method_10434('S', class_1802.field_8276)
                .method_10434('P', class_1802.field_8407)
                .method_10434('A', class_1802.field_8782)
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_27022), FabricRecipeProvider.method_10426(class_1802.field_27022))
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8276), FabricRecipeProvider.method_10426(class_1802.field_8276))
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8407), FabricRecipeProvider.method_10426(class_1802.field_8407))
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8782), FabricRecipeProvider.method_10426(class_1802.field_8782))
                .method_17972(exporter, new class_2960(method_36450(ModItem.REPAIR_TALISMAN)));
        class_2447.method_10437(class_7800.field_40642, ModItem.REPAIR_RING)
                .method_10439("EDE")
                .method_10439("G G")
                .method_10439("IAI")
                .method_10434('E', class_1802.field_8687)
                .method_10434('D', class_1802.field_8477)
                .method_10434('G', class_1802.field_8695)
                .method_10434('I', class_1802.field_8620)
                .method_10434('A', class_1802.field_8782)
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8687), FabricRecipeProvider.method_10426(class_1802.field_8687))
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8477), FabricRecipeProvider.method_10426(class_1802.field_8477))
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8695), FabricRecipeProvider.method_10426(class_1802.field_8695))
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8620), FabricRecipeProvider.method_10426(class_1802.field_8620))
                .method_10429(FabricRecipeProvider.method_32807(class_1802.field_8782), FabricRecipeProvider.method_10426(class_1802.field_8782))
                .method_17972(exporter, new class_2960(method_36450(ModItem.REPAIR_RING)));
        // Necklace: L fills the four corners, N the middle of the side columns and S the centre,
        // with the talisman above S and the ring below it, so both must be crafted before it.
        class_2447.method_10437(class_7800.field_40642, ModItem.REPAIR_NECKLACE)
                .method_10439("LTL")
                .method_10439("NSN")
                .method_10439("LRL")
                .method_10434('L', class_1802.field_23983)
                .method_10434('N', class_1802.field_22020)
                .method_10434('S', class_1802.field_8137)
                .method_10434('T', ModItem.REPAIR_TALISMAN)
                .method_10434('R', ModItem.REPAIR_RING)
                .method_10429(FabricRecipeProvider.method_32807(ModItem.REPAIR_TALISMAN), FabricRecipeProvider.method_10426(ModItem.REPAIR_TALISMAN))
                .method_10429(FabricRecipeProvider.method_32807(ModItem.REPAIR_RING), FabricRecipeProvider.method_10426(ModItem.REPAIR_RING))
                .method_17972(exporter, new class_2960(method_36450(ModItem.REPAIR_NECKLACE)));
    }
}
