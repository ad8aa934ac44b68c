package com.selnero;

import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import standin.Main;

/** Starts the mod as the host does (entrypoints once per JVM) and gives fresh levels and players. */
public final class TestHost {
	private TestHost() {
	}

	public static MinecraftServer server() {
		try {
			Main.initialize();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return new MinecraftServer();
	}

	/** The client, its level mirroring the server's overworld. */
	public static class_310 client(MinecraftServer server) {
		return new class_310(server.method_3847(MinecraftServer.OVERWORLD));
	}

	public static class_3222 player(MinecraftServer server) {
		return player(server.method_3847(MinecraftServer.OVERWORLD));
	}

	public static class_3222 player(class_3218 level) {
		class_3222 player = new class_3222(level);
		level.method_8503().method_3760().join(player);
		return player;
	}
}
