// Stand-in for Minecraft 1.20.1's Text (intermediary class_2561): literal and translatable texts.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    /** translatable: with no language loaded, its text is the key. */
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    /** getString */
    String method_10851();
}
