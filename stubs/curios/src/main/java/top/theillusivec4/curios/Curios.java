// Stand-in for the Curios mod's start: after each player tick, every worn curio gets inventoryTick (slot -1, not selected).
package top.theillusivec4.curios;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import top.theillusivec4.curios.api.CuriosApi;

@Mod("curios")
public class Curios {
    public Curios() {
        // Only players are ticked here; Curios ticks the curios of any living entity that has
        // them.
        NeoForge.EVENT_BUS.addListener(PlayerTickEvent.Post.class, event -> {
            Player player = event.getEntity();
            CuriosApi.getCuriosInventory(player).ifPresent(curios -> {
                IItemHandlerModifiable worn = curios.getEquippedCurios();
                for (int slot = 0; slot < worn.getSlots(); slot++) {
                    worn.getStackInSlot(slot).inventoryTick(player.level(), player, -1, false);
                }
            });
        });
    }
}
