// Stand-in for Minecraft 1.20.1's ItemStack (intermediary class_1799): item, count, NBT and the damage kept in it.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    /**
     * Count is fixed at creation, where Minecraft's stacks can change it.
     */
    private final int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int method_7919() {
        return nbt == null ? 0 : nbt.method_10550("Damage");
    }

    public void method_7974(int damage) {
        method_7948().method_10569("Damage", Math.max(0, damage));
    }

    public boolean method_7963() {
        // The Unbreakable tag is ignored, though it makes Minecraft's version return false.
        return !method_7960() && item.method_7841() > 0;
    }

    public boolean method_7986() {
        return method_7963() && method_7919() > 0;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public void method_7980(class_2487 nbt) {
        this.nbt = nbt;
    }

    public boolean method_7985() {
        return nbt != null;
    }

    @Override
    public String toString() {
        return count + " " + (item == null ? "air" : class_7923.field_41178.method_10221(item));
    }
}
