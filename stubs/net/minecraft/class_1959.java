// Stand-in for Minecraft's Biome: the biomes of the game and of data/<namespace>/worldgen/biome.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.DataFiles;

public final class class_1959 {
	public static final class_5321<class_1959> PLAINS = class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("minecraft", "plains"));
	private static final Map<class_5321<class_1959>, class_6880<class_1959>> ENTRIES = new ConcurrentHashMap<>();

	private class_1959() {
	}

	/** The biome's registry entry; a biome of the mod must be in its data. */
	public static class_6880<class_1959> entry(class_5321<class_1959> key) {
		return ENTRIES.computeIfAbsent(key, k -> {
			if (!k.method_29177().namespace().equals("minecraft") && !DataFiles.list("worldgen/biome").containsKey(k.method_29177())) {
				throw new IllegalStateException("Unknown biome " + k.method_29177());
			}
			return new class_6880<>(new class_1959(), k);
		});
	}
}
