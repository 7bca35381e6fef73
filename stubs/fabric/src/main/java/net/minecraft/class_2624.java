// Stand-in for Minecraft 1.20.1's LockableContainerBlockEntity (intermediary class_2624): a block entity that is an inventory.
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263 {
    private final class_1277 slots;

    protected class_2624(class_2338 pos, int size) {
        super(pos);
        slots = new class_1277(size);
    }

    @Override
    public int method_5439() {
        return slots.method_5439();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slots.method_5438(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        slots.method_5447(slot, stack);
    }
}
