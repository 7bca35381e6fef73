// Stand-in for Minecraft 1.20.1's PlayerInventory (intermediary class_1661): 41 slots, 0-35 main (0-8 hotbar), 36-39 armor, 40 offhand.
package net.minecraft;

public class class_1661 extends class_1277 {
    /** selectedSlot: the hotbar slot in the main hand. */
    public int field_7545;

    public class_1661() {
        super(41);
    }

    /** contains: a non-empty stack of the same item and NBT. */
    public boolean method_7379(class_1799 stack) {
        for (int i = 0; i < method_5439(); i++) {
            class_1799 own = method_5438(i);
            if (!own.method_7960() && own.method_7909() == stack.method_7909()
                    && java.util.Objects.equals(own.method_7969(), stack.method_7969())) {
                return true;
            }
        }
        return false;
    }
}
