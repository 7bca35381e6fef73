// Stand-in for Minecraft 1.21.1's BlockBehaviour: properties and the scheduled block tick.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
    }

    /** A scheduled tick. A chest's rechecks who has it open; nobody's view closes here, so it does nothing. */
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public static class Properties {
        public static Properties of() {
            return new Properties();
        }

        /**
         * The strength is ignored here; in Minecraft it sets destroy time and explosion
         * resistance.
         */
        public Properties strength(float strength) {
            return this;
        }
    }
}
