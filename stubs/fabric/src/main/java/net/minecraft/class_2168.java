// Stand-in for Minecraft 1.20.1's ServerCommandSource (intermediary class_2168): permission level and feedback.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final int level;
    private final Consumer<class_2561> output;

    public class_2168(int level, Consumer<class_2561> output) {
        this.level = level;
        this.output = output;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /**
     * The broadcast flag is ignored in this stub, unlike Minecraft, which may also send the
     * feedback to operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get());
    }
}
