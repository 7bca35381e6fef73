/*
 * Exposes the fields of RepairConfig as owo-lib config options. Each Keys entry names a field,
 * optionForKey binds an Option to that key, and each getter and setter pair reads or writes its
 * option through value() and set(). The constructors are private, so instances come only from the
 * createAndLoad factories. Both factories call load() before returning, so callers get the stored
 * values rather than an unloaded wrapper.
 */
package net.sellemex.repair;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.function.Consumer;

public class ItemReparirConf extends ConfigWrapper<net.sellemex.repair.RepairConfig> {

    /**
     * Declared above the Option fields on purpose: field initializers run top to bottom after
     * super(), so moving keys lower would leave this.keys null when optionForKey runs.
     */
    public final Keys keys = new Keys();

    private final Option<java.lang.Integer> Necklace = this.optionForKey(this.keys.Necklace);
    private final Option<java.lang.Integer> NecklaceRepairLvl = this.optionForKey(this.keys.NecklaceRepairLvl);
    private final Option<java.lang.Integer> Ring = this.optionForKey(this.keys.Ring);
    private final Option<java.lang.Integer> RingRepairLvl = this.optionForKey(this.keys.RingRepairLvl);
    private final Option<java.lang.Integer> Talisman = this.optionForKey(this.keys.Talisman);
    private final Option<java.lang.Integer> TalismanRepairLvl = this.optionForKey(this.keys.TalismanRepairLvl);

    private ItemReparirConf() {
        super(net.sellemex.repair.RepairConfig.class);
    }

    /**
     * The consumer lets a caller adjust the Jankson builder that is handed to the superclass along
     * with the config class.
     */
    private ItemReparirConf(Consumer<Jankson.Builder> janksonBuilder) {
        super(net.sellemex.repair.RepairConfig.class, janksonBuilder);
    }

    public static ItemReparirConf createAndLoad() {
        var wrapper = new ItemReparirConf();
        wrapper.load();
        return wrapper;
    }

    public static ItemReparirConf createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new ItemReparirConf(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    public int Necklace() {
        return Necklace.value();
    }

    public void Necklace(int value) {
        Necklace.set(value);
    }

    public int NecklaceRepairLvl() {
        return NecklaceRepairLvl.value();
    }

    public void NecklaceRepairLvl(int value) {
        NecklaceRepairLvl.set(value);
    }

    public int Ring() {
        return Ring.value();
    }

    public void Ring(int value) {
        Ring.set(value);
    }

    public int RingRepairLvl() {
        return RingRepairLvl.value();
    }

    public void RingRepairLvl(int value) {
        RingRepairLvl.set(value);
    }

    public int Talisman() {
        return Talisman.value();
    }

    public void Talisman(int value) {
        Talisman.set(value);
    }

    public int TalismanRepairLvl() {
        return TalismanRepairLvl.value();
    }

    public void TalismanRepairLvl(int value) {
        TalismanRepairLvl.set(value);
    }


    /**
     * Each key string matches a RepairConfig field name exactly, for example "Ring" for the field
     * Ring, so the two must be renamed together.
     */
    public static class Keys {
        public final Option.Key Necklace = new Option.Key("Necklace");
        public final Option.Key NecklaceRepairLvl = new Option.Key("NecklaceRepairLvl");
        public final Option.Key Ring = new Option.Key("Ring");
        public final Option.Key RingRepairLvl = new Option.Key("RingRepairLvl");
        public final Option.Key Talisman = new Option.Key("Talisman");
        public final Option.Key TalismanRepairLvl = new Option.Key("TalismanRepairLvl");
    }
}
