// Stand-in for Minecraft 1.20.1's FurnaceBlockEntity (intermediary class_3866).
package net.minecraft;

public class class_3866 extends class_2609 {
    public class_3866(class_2338 pos) {
        super(pos);
    }
}
