// Stand-in for Minecraft's server: its levels, ticked in turn, then Fabric's end-of-tick event.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public class MinecraftServer {
	private final List<class_3218> levels = new ArrayList<>();

	public class_3218 addLevel() {
		class_3218 level = new class_3218(this);
		levels.add(level);
		return level;
	}

	public Iterable<class_3218> method_3738() {
		return levels;
	}

	public void tick() {
		levels.forEach(class_3218::tick);
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
