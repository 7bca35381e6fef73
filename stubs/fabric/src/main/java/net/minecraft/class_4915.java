// Stand-in for Minecraft 1.20.1's ItemModelGenerator (intermediary class_4915): item models by id.
package net.minecraft;

import java.util.function.BiConsumer;

import com.google.gson.JsonElement;

public class class_4915 {
    private final BiConsumer<class_2960, JsonElement> writer;

    public class_4915(BiConsumer<class_2960, JsonElement> writer) {
        this.writer = writer;
    }

    /** register: the model <ns>:item/<path>, textured with <ns>:item/<path>. */
    public void method_25733(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        class_2960 modelId = new class_2960(id.method_12836(), "item/" + id.method_12832());
        writer.accept(modelId, model.method_25852(modelId));
    }
}
