// Stand-in for FML's FMLClientSetupEvent: posted on each mod bus on a client.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
