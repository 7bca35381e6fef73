/*
 * Generates the English language entries for the "repair_mod" namespace. The three repair items
 * and the creative tab get fixed names, and each EnumRepairChest value gets one block name. Chest
 * names come from the enum constant names through addChest, formatChestName and capitalizeWords in
 * turn, so a new chest type gets a translation with no change here.
 */
package net.sellemex.repair.datagen;

import net.sellemex.repair.chest.blocks.EnumRepairChest;
import net.sellemex.repair.registers.RepairItems;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class EnUsLangProvider extends LanguageProvider {

    public EnUsLangProvider(PackOutput output, String locale) {
        super(output, "repair_mod", locale);
    }

    @Override
    protected void addTranslations() {
        //Items
            add(RepairItems.RING_OF_REPAIR.get(), "Ring Of Repair");
            add(RepairItems.TALISMAN_OF_REPAIR.get(), "Talisman of Repair");
            add(RepairItems.NECKLESS_OF_REPAIR.get(), "Necklace of Repair");
        //Creative tab localization
            add("creative_tab.repair_mod.repair_items", "Repair Items");

       // Chests
       addChest();

    }

    // chests
    private void addChest(){
        // Translation management
        for (EnumRepairChest chestType : EnumRepairChest.VALUES) {
            // The key is the constant name in lower case, so RING_CHEST gives
            // "block.repair_mod.ring_chest".
            String key = "block.repair_mod." + chestType.name().toLowerCase();
            String value = formatChestName(chestType) + " of Repair Chest";
            add(key, value);
        }
    }

    // To format names
    private String formatChestName(EnumRepairChest chestType) {
        // Only the "_chest" suffix becomes a space, and any other underscore stays in place.
        // RING_CHEST becomes "ring " with a trailing space.
        String name = chestType.name().toLowerCase().replace("_chest", " ");
        return capitalizeWords(name);
    }

    //To capitalize each word
    private String capitalizeWords(String input) {
        // The trailing space from formatChestName can leave empty pieces, which the isEmpty check
        // skips, and trim drops the last appended space. For example "ring " becomes "Ring", which
        // gives "Ring of Repair Chest".
        String[] words = input.split(" ");
        StringBuilder capitalized = new StringBuilder();
    
        for (String word : words) {
            if (!word.isEmpty()) {
                capitalized.append(Character.toUpperCase(word.charAt(0)))
                           .append(word.substring(1))
                           .append(" ");
            }
        }
    
        return capitalized.toString().trim();
    }
}
