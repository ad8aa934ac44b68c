// Stand-in for Minecraft's server: the overworld and each dimension in the data, ticked in turn, then Fabric's end-of-tick event.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import standin.DataFiles;

public class MinecraftServer {
	public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
	private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
	private final class_3324 players = new class_3324();
	private int ticks;

	public MinecraftServer() {
		levels.put(OVERWORLD, new class_3218(this, OVERWORLD));
		for (class_2960 id : DataFiles.list("dimension").keySet()) {
			class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
			levels.put(key, new class_3218(this, key));
		}
	}

	public Iterable<class_3218> method_3738() {
		return levels.values();
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		return levels.get(key);
	}

	public class_3324 method_3760() {
		return players;
	}

	public int method_3780() {
		return ticks;
	}

	/**
	 * This stub never fires Fabric's START_SERVER_TICK or START_WORLD_TICK events, which a real
	 * server fires before the server tick and before each level's tick.
	 */
	public void tick() {
		ticks++;
		for (class_3218 level : levels.values()) {
			level.tick();
			ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(level);
		}
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
