// Stand-in for the Ohmega API's AccessoryType: the kinds of accessory slot.
package com.swacky.ohmega.api;

public enum AccessoryType {
    NORMAL, UTILITY, SPECIAL
}
