// Stand-in for Minecraft 1.21.1's BlockEntityRenderer: there is no renderer here, so it draws nothing.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
}
