// Stand-in for Minecraft 1.20.1's PlayerEntity (intermediary class_1657): inventory and ender chest.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1730 enderChest = new class_1730();

    protected class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1730 method_7274() {
        return enderChest;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        // The selected slot is not checked to be 0-8, where Minecraft then gives an empty stack.
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.field_7545 : 40);
    }
}
