// Stand-in for Fabric API's server tick events; the host fires them each tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * This stub has only the end-of-tick events; Fabric API also has START_SERVER_TICK and
 * START_WORLD_TICK.
 */
public final class ServerTickEvents {
	public static final Event<EndTick> END_SERVER_TICK = new Event<>(listeners -> server -> listeners.forEach(l -> l.onEndTick(server)));

	public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(listeners -> level -> listeners.forEach(l -> l.onEndTick(level)));

	private ServerTickEvents() {
	}

	@FunctionalInterface
	public interface EndWorldTick {
		void onEndTick(class_3218 level);
	}

	@FunctionalInterface
	public interface EndTick {
		void onEndTick(MinecraftServer server);
	}
}
