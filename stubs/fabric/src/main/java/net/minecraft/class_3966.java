// Stand-in for Minecraft 1.20.1's EntityHitResult (intermediary class_3966): nothing here reads it.
package net.minecraft;

public class class_3966 {
}
