// Stand-in for Minecraft 1.21.1's Criterion: an advancement criterion that unlocks a recipe.
package net.minecraft.advancements;

public class Criterion {
}
