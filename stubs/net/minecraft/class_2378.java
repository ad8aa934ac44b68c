// Stand-in for Minecraft's Registry: ids mapped to values, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
	private final Map<class_2960, T> entries = new LinkedHashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		if (registry.entries.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate registration " + id);
		}
		return value;
	}

	public static <T> T method_10226(class_2378<? super T> registry, String id, T value) {
		// An id with no colon throws here, unlike Minecraft, which puts it in the minecraft
		// namespace.
		String[] parts = id.split(":");
		return method_10230(registry, class_2960.method_60655(parts[0], parts[1]), value);
	}

	public class_6880<T> method_47983(T value) {
		return new class_6880<>(value);
	}

	public Map<class_2960, T> entries() {
		return entries;
	}
}
