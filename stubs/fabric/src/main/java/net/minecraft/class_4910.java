// Stand-in for Minecraft 1.20.1's BlockStateModelGenerator (intermediary class_4910): the mod generates no block models.
package net.minecraft;

public class class_4910 {
}
