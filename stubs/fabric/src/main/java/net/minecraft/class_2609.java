// Stand-in for Minecraft 1.20.1's AbstractFurnaceBlockEntity (intermediary class_2609): input, fuel and output slots.
package net.minecraft;

public abstract class class_2609 extends class_2624 {
    protected class_2609(class_2338 pos) {
        super(pos, 3);
    }
}
