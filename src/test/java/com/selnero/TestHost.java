package com.selnero;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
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

	/** A new entity of the type standing at (x, 64, z) in the level. */
	public static <T extends class_1297> T spawn(class_3218 level, class_1299<T> type, double x, double z) {
		T entity = type.method_5883(level);
		entity.method_5814(x, 64, z);
		level.method_8649(entity);
		return entity;
	}

	public static class_3222 player(class_3218 level) {
		class_3222 player = new class_3222(level);
		level.method_8503().method_3760().join(player);
		return player;
	}
}
