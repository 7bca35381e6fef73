// Stand-in for Minecraft 1.20.1's SmokerBlockEntity (intermediary class_3723).
package net.minecraft;

public class class_3723 extends class_2609 {
    public class_3723(class_2338 pos) {
        super(pos);
    }
}
