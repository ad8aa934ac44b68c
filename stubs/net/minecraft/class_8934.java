// Stand-in for Minecraft's LootableInventory: an inventory filled from its loot table the first time it is opened or broken.
package net.minecraft;

import java.util.List;
import java.util.Random;

public interface class_8934 extends class_1263 {
	class_5321<class_52> method_54869();

	void method_11285(class_5321<class_52> lootTable);

	long method_54870();

	void method_54866(long seed);

	class_2338 method_11016();

	class_1937 method_10997();

	default void method_54873(class_1657 player) {
		class_5321<class_52> key = method_54869();
		if (key == null || !(method_10997() instanceof class_3218)) {
			return;
		}
		method_11285(null);
		long seed = method_54870();
		List<class_1799> stacks = class_52.get(key).roll(seed == 0 ? new Random() : new Random(seed));
		// This stub puts the rolled stacks into slots from 0 in order, dropping any beyond the
		// inventory size, and ignores the player; Minecraft scatters them over random free slots.
		for (int slot = 0; slot < Math.min(stacks.size(), method_5439()); slot++) {
			method_5447(slot, stacks.get(slot));
		}
	}

	default boolean method_54872(class_11372 output) {
		if (method_54869() == null) {
			return false;
		}
		output.method_71469("LootTable", method_54869().method_29177().toString());
		output.method_71466("LootTableSeed", method_54870());
		return true;
	}

	default boolean method_54871(class_11368 input) {
		String id = input.method_71428("LootTable", "");
		if (id.isEmpty()) {
			return false;
		}
		String[] parts = id.split(":");
		method_11285(class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(parts[0], parts[1])));
		method_54866(input.method_71440("LootTableSeed").orElse(0L));
		return true;
	}
}
