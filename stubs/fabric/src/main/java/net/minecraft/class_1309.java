// Stand-in for Minecraft 1.20.1's LivingEntity (intermediary class_1309): the stacks in its hands.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1937 world) {
        super(world);
    }

    public abstract class_1799 method_5998(class_1268 hand);

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }
}
