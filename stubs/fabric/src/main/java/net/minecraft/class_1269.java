// Stand-in for Minecraft 1.20.1's ActionResult (intermediary class_1269).
package net.minecraft;

public enum class_1269 {
    /**
     * Only PASS exists here; Minecraft's ActionResult also has SUCCESS, CONSUME, CONSUME_PARTIAL
     * and FAIL.
     */
    field_5811 // PASS
}
