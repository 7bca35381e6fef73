// Stand-in for Minecraft 1.21.1's ServerLevel: its players and its tick (due block ticks first, then the players).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final List<Player> players = new ArrayList<>();
    private final RandomSource random = RandomSource.create();

    public ServerLevel() {
        super(false);
    }

    public List<Player> players() {
        return players;
    }

    /**
     * Minecraft's takes a BooleanSupplier; this one advances time, runs due block ticks, then each
     * player.
     */
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.dueTime() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state != null && state.getBlock() == tick.block()) {
                state.tick(this, tick.pos(), random);
            }
        }
        players.forEach(Player::tick);
    }
}
