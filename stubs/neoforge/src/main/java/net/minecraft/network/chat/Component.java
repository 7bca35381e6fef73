// Stand-in for Minecraft 1.21.1's Component: literal and translatable texts.
package net.minecraft.network.chat;

@FunctionalInterface
public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }

    /** With no language loaded, the text is the key. */
    static Component translatable(String key) {
        return () -> key;
    }
}
