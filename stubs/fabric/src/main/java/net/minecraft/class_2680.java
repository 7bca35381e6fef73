// Stand-in for Minecraft 1.20.1's BlockState (intermediary class_2680): nothing here reads it.
package net.minecraft;

public class class_2680 {
}
