// Stand-in for Minecraft 1.20.1's EnderChestBlockEntity (intermediary class_2611): no inventory of its own.
package net.minecraft;

public class class_2611 extends class_2586 {
    public class_2611(class_2338 pos) {
        super(pos);
    }
}
