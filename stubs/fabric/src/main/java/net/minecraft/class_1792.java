// Stand-in for Minecraft 1.20.1's Item (intermediary class_1792): settings and the inventory tick.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxDamage;

    public class_1792(class_1793 settings) {
        maxDamage = settings.maxDamage;
    }

    /** inventoryTick: runs each tick for each stack in a player's inventory. */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public int method_7841() {
        return maxDamage;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public static class class_1793 {
        private int maxDamage;

        public class_1793 method_7889(int maxCount) {
            // maxCount is dropped here; Minecraft keeps it.
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
