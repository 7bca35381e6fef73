// Stand-in for Trinkets' SlotReference: a slot ("group/slot") and an index in it.
package dev.emi.trinkets.api;

/**
 * In Trinkets this record holds the slot's inventory, not a slot name.
 */
public record SlotReference(String slot, int index) {
}
