// Stand-in for Minecraft's LootTable, read from data/<namespace>/loot_table: pools of weighted item entries, each rolled its number of times.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.DataFiles;

public final class class_52 {
	private final JsonObject json;

	private class_52(JsonObject json) {
		this.json = json;
	}

	public static class_52 get(class_5321<class_52> key) {
		JsonObject json = DataFiles.list("loot_table").get(key.method_29177());
		// A missing table throws here, unlike Minecraft, which gives an empty table.
		if (json == null) {
			throw new IllegalStateException("Missing loot table " + key);
		}
		return new class_52(json);
	}

	public List<class_1799> roll(Random random) {
		List<class_1799> stacks = new ArrayList<>();
		for (JsonElement pool : json.getAsJsonArray("pools")) {
			JsonObject p = pool.getAsJsonObject();
			// Rolls must be a plain whole number and entries are read as item names with an
			// optional count, unlike Minecraft, which also takes number providers, conditions and
			// functions.
			for (int roll = p.get("rolls").getAsInt(); roll > 0; roll--) {
				stacks.add(pick(p.getAsJsonArray("entries"), random));
			}
		}
		return stacks;
	}

	private static class_1799 pick(Iterable<JsonElement> entries, Random random) {
		List<JsonObject> list = new ArrayList<>();
		int total = 0;
		for (JsonElement entry : entries) {
			list.add(entry.getAsJsonObject());
			total += weight(entry.getAsJsonObject());
		}
		int chosen = random.nextInt(total);
		for (JsonObject entry : list) {
			chosen -= weight(entry);
			if (chosen < 0) {
				String[] id = entry.get("name").getAsString().split(":");
				class_1792 item = class_7923.field_41178.entries().get(class_2960.method_60655(id[0], id[1]));
				return new class_1799(item, entry.has("count") ? entry.get("count").getAsInt() : 1);
			}
		}
		throw new IllegalStateException("No entry chosen");
	}

	private static int weight(JsonObject entry) {
		return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
	}
}
