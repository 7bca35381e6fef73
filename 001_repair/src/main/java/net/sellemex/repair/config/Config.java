package net.sellemex.repair.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import net.sellemex.repair.RepairMod;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Single shared settings object backed by a JSON file under the config folder.
 */
public class Config {
    public static Config INSTANCE;
    public static final File CONFIG_FILE = new File("config/itemRepairConfig.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Lazy and unsynchronized, so the first call should happen during mod startup on one thread.
     */
    public static Config getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Config();
        }
        return INSTANCE;
    }

    // Configuration options and their default values
    public int ringRepairInterval = 30;                 // Default value for how often the ring repairs an item
    public int ringRepairDurabilityCount = 1;           // Default value for how much durability the ring repairs on item at once
    public int talismanRepairInterval = 30;             // Default value for how often the talisman repairs an item
    public int talismanRepairDurabilityCount = 1;       // Default value for how much durability the talisman repairs on item at once
    public int necklaceRepairInterval = 15;             // Default value for how often the necklace repairs an item
    public int necklaceRepairDurabilityCount = 1;       // Default value for how much durability the necklace repairs on item at once
    // set the default to true if trinkets is not installed
    public boolean inventoryTickableRepair;    // Default value for whether the repair feature is enabled for items in the player's inventory
    // Only use this if you want to repair items in the player's inventory while they are not in a trinket slot
    public boolean nearbyChestRepairValue;           // Default value for whether the repair feature for items in nearby chests
    public boolean oldWayValue;                      // Default value for whether the old way of repairing items is enabled
    public double maxDistanceValue = 5.0;            // Default value for how far away items can be to be repaired

    // Perimeter values for the config options
    private static final double MIN_MAX_DISTANCE = 0.0;
    private static final double MAX_MAX_DISTANCE = 20.0;
    private static final int MIN_REPAIR_INTERVAL = 1;
    private static final int MAX_REPAIR_INTERVAL = 60;
    private static final int MIN_REPAIR_COUNT = 1;
    private static final int MAX_REPAIR_COUNT = 5;

    /**
     * A missing file gets defaults written out; an existing file is read and every value clamped
     * to its allowed range, then written back.
     */
    public void loadConfig() { // Load the configuration from the JSON file
        try {
            if (!CONFIG_FILE.exists()) {
                // Handle the case where the file doesn't exist (e.g., create it with default values)
                oldWayValue = false;
                // Without trinkets there are no trinket slots, so inventory repair defaults to on
                // so the items still work.
                if (FabricLoader.getInstance().isModLoaded("trinkets")) {
                    inventoryTickableRepair = false;
                } else {
                    inventoryTickableRepair = true;
                }
                nearbyChestRepairValue = false;
                saveConfig(); // Save the default values to a new file
            } else {
                try (JsonReader reader = new JsonReader(new FileReader(CONFIG_FILE))) {
                    // Gson reads untyped JSON numbers as Double, which is why the int fields go
                    // through Number and intValue.
                    Map<String, Object> jsonMap = GSON.fromJson(reader, Map.class);
                    // Load values from the JSON map
                    if (jsonMap.containsKey("oldway")) {
                        oldWayValue = (boolean) jsonMap.get("oldway");
                    }
                    // if the key is not in the map, set the default value, which depends on trinkets
                    if (jsonMap.get("inventoryTickableRepair") == null) {
                        inventoryTickableRepair = !FabricLoader.getInstance().isModLoaded("trinkets");
                    } else {
                        inventoryTickableRepair = (boolean) jsonMap.get("inventoryTickableRepair");
                    }
                    // if the key is not in the map, set the default value
                    if (jsonMap.get("nearbyChestRepairValue") == null) {
                        nearbyChestRepairValue = false;
                    } else {
                        nearbyChestRepairValue = (boolean) jsonMap.get("nearbyChestRepairValue");
                    }
                    if (jsonMap.get("maxDistanceValue") == null) {
                        maxDistanceValue = 5.0;
                    } else {
                        maxDistanceValue = (Double) jsonMap.get("maxDistanceValue");
                    }

                    // A missing one of these six keys keeps the value already held: the default on
                    // the first load.
                    if (jsonMap.get("ringRepairInterval") != null) {
                        ringRepairInterval = ((Number) jsonMap.get("ringRepairInterval")).intValue();
                    }
                    if (jsonMap.get("ringRepairDurabilityCount") != null) {
                        ringRepairDurabilityCount = ((Number) jsonMap.get("ringRepairDurabilityCount")).intValue();
                    }
                    if (jsonMap.get("talismanRepairInterval") != null) {
                        talismanRepairInterval = ((Number) jsonMap.get("talismanRepairInterval")).intValue();
                    }
                    if (jsonMap.get("talismanRepairDurabilityCount") != null) {
                        talismanRepairDurabilityCount = ((Number) jsonMap.get("talismanRepairDurabilityCount")).intValue();
                    }
                    if (jsonMap.get("necklaceRepairInterval") != null) {
                        necklaceRepairInterval = ((Number) jsonMap.get("necklaceRepairInterval")).intValue();
                    }
                    if (jsonMap.get("necklaceRepairDurabilityCount") != null) {
                        necklaceRepairDurabilityCount = ((Number) jsonMap.get("necklaceRepairDurabilityCount")).intValue();
                    }
                }

                // Validation also saves, so keys added since the file was written get filled in
                // and out-of-range values are corrected on disk.
                validateConfig(); // Re-validate the configuration after loading
            }
        } catch (IOException e) {
            RepairMod.LOGGER.error("loadConfig: error: {}", e.getMessage());
        }
    }

    /**
     * Catches every exception, unlike loadConfig, so a broken file on reload is logged instead of
     * crashing the command.
     */
    public void reloadConfig() { // Load the configuration from the JSON file
        try {
            // Log that the config is being reloaded
            RepairMod.LOGGER.info("Reloading configuration...");

            // Reload the config
            loadConfig();

            // Log success or handle any specific tasks related to reloading
            RepairMod.LOGGER.info("Configuration reloaded successfully.");
        } catch (Exception e) {
            // Log any errors that occur during the reload process
            RepairMod.LOGGER.error("Failed to reload configuration: {}", e.getMessage());
        }
    }

    /**
     * Each value is clamped to the nearest bound, for example an interval of 90 becomes 60 and a
     * count of 0 becomes 1.
     */
    private void validateConfig() { // Validate the configuration options
        if(!oldWayValue && oldWayValue) {
            RepairMod.LOGGER.info("Old Way value out of range. Resetting to nearest valid value.");
            oldWayValue = false;
        }
        if (ringRepairInterval < MIN_REPAIR_INTERVAL || ringRepairInterval > MAX_REPAIR_INTERVAL) {
            RepairMod.LOGGER.info("Ring repair interval out of range. Resetting to nearest valid value.");
            ringRepairInterval = Math.max(MIN_REPAIR_INTERVAL, Math.min(ringRepairInterval, MAX_REPAIR_INTERVAL));
        }
        if (ringRepairDurabilityCount < MIN_REPAIR_COUNT || ringRepairDurabilityCount > MAX_REPAIR_COUNT) {
            RepairMod.LOGGER.info("Ring repair count out of range. Resetting to nearest valid value.");
            ringRepairDurabilityCount = Math.max(MIN_REPAIR_COUNT, Math.min(ringRepairDurabilityCount, MAX_REPAIR_COUNT));
        }
        if (talismanRepairInterval < MIN_REPAIR_INTERVAL || talismanRepairInterval > MAX_REPAIR_INTERVAL) {
            RepairMod.LOGGER.info("Talisman repair interval out of range. Resetting to nearest valid value.");
            talismanRepairInterval = Math.max(MIN_REPAIR_INTERVAL, Math.min(talismanRepairInterval, MAX_REPAIR_INTERVAL));
        }
        if (talismanRepairDurabilityCount < MIN_REPAIR_COUNT || talismanRepairDurabilityCount > MAX_REPAIR_COUNT) {
            RepairMod.LOGGER.info("Talisman repair count out of range. Resetting to nearest valid value.");
            talismanRepairDurabilityCount = Math.max(MIN_REPAIR_COUNT, Math.min(talismanRepairDurabilityCount, MAX_REPAIR_COUNT));
        }
        if (necklaceRepairInterval < MIN_REPAIR_INTERVAL || necklaceRepairInterval > MAX_REPAIR_INTERVAL) {
            RepairMod.LOGGER.info("Necklace repair interval out of range. Resetting to nearest valid value.");
            necklaceRepairInterval = Math.max(MIN_REPAIR_INTERVAL, Math.min(necklaceRepairInterval, MAX_REPAIR_INTERVAL));
        }
        if (necklaceRepairDurabilityCount < MIN_REPAIR_COUNT || necklaceRepairDurabilityCount > MAX_REPAIR_COUNT) {
            RepairMod.LOGGER.info("Necklace repair count out of range. Resetting to nearest valid value.");
            necklaceRepairDurabilityCount = Math.max(MIN_REPAIR_COUNT, Math.min(necklaceRepairDurabilityCount, MAX_REPAIR_COUNT));
        }
        if (maxDistanceValue < MIN_MAX_DISTANCE || maxDistanceValue > MAX_MAX_DISTANCE) {
            RepairMod.LOGGER.info("Max distance value out of range. Resetting to nearest valid value.");
            maxDistanceValue = Math.max(MIN_MAX_DISTANCE, Math.min(maxDistanceValue, MAX_MAX_DISTANCE));
        }

        saveConfig(); // Save the validated configuration
    }

    /**
     * Written by hand instead of through Gson so the info_ keys come out before each setting in a
     * fixed order; loading ignores them.
     */
    private void saveConfig() { // Save the configuration to the JSON file
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            String jsonContent = "{\n" +
                "  \"info_oldway\": \"Enables the old way of repairing items (All at once). default: false Range: true/false.\",\n" +
                "  \"oldway\": " + oldWayValue + ",\n" +
                "  \"info_inventoryTickableRepair\": \"Controls whether the inventory is ticked with repair when not in a trinkets slot. Range: true/false.\",\n" +
                "  \"info_inventoryTickableRepair_Default\": \"The inventory ticked repair is Defaulted to true if trinkets is not in the pack.\",\n" +
                "  \"inventoryTickableRepair\": " + inventoryTickableRepair + ",\n" +
                "  \"info_nearbyChestRepairValue\": \"Controls whether the repair feature for items in nearby chests. Range: true/false.\",\n" +
                "  \"nearbyChestRepairValue\": " + nearbyChestRepairValue + ",\n" +
                "  \"info_maxDistanceValue\": \"Controls how far away items can be to be repaired. Range: 0.0-20.0.\",\n" +
                "  \"maxDistanceValue\": " + maxDistanceValue + ",\n" +
                "  \"info_ringRepairInterval\": \"Controls how often the ring repairs an item. Range: 1-60 seconds.\",\n" +
                "  \"ringRepairInterval\": " + ringRepairInterval + ",\n" +
                "  \"info_ringRepairDurabilityCount\": \"Controls how much durability the ring repairs on item at once. Range: 1-5.\",\n" +
                "  \"ringRepairDurabilityCount\": " + ringRepairDurabilityCount + ",\n" +
                "  \"info_talismanRepairInterval\": \"Controls how often the talisman repairs an item. Range: 1-60 seconds.\",\n" +
                "  \"talismanRepairInterval\": " + talismanRepairInterval + ",\n" +
                "  \"info_talismanRepairDurabilityCount\": \"Controls how much durability the talisman repairs on item at once. Range: 1-5.\",\n" +
                "  \"talismanRepairDurabilityCount\": " + talismanRepairDurabilityCount + ",\n" +
                "  \"info_necklaceRepairInterval\": \"Controls how often the necklace repairs an item. Range: 1-60 seconds.\",\n" +
                "  \"necklaceRepairInterval\": " + necklaceRepairInterval + ",\n" +
                "  \"info_necklaceRepairDurabilityCount\": \"Controls how much durability the necklace repairs on item at once. Range: 1-5.\",\n" +
                "  \"necklaceRepairDurabilityCount\": " + necklaceRepairDurabilityCount + "\n" +
                "}";
            writer.write(jsonContent);
        } catch (IOException e) {
            RepairMod.LOGGER.error("saveConfig: error: {}", e.getMessage());
        }
    }
}
