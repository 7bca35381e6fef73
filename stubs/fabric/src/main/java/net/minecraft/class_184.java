// Stand-in for Minecraft 1.20.1's CriterionConditions (intermediary class_184).
package net.minecraft;

public interface class_184 {
}
