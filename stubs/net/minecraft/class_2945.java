// Stand-in for Minecraft's DataTracker: an entity's synced values by key; a key it was not built with fails.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
	private static int nextId;
	private final Map<class_2940<?>, Object> values;

	private class_2945(Map<class_2940<?>, Object> values) {
		this.values = values;
	}

	public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
		return new class_2940<>(nextId++, handler);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> key) {
		if (!values.containsKey(key)) {
			throw new IllegalArgumentException("Unknown tracked data " + key);
		}
		return (T) values.get(key);
	}

	public <T> void method_12778(class_2940<T> key, T value) {
		method_12789(key);
		values.put(key, value);
	}

	/** Every value, as the client copy of the entity receives them. */
	public Map<class_2940<?>, Object> values() {
		return values;
	}

	public static class class_9222 {
		private final Map<class_2940<?>, Object> values = new HashMap<>();

		public class_9222(class_1297 entity) {
		}

		public <T> class_9222 method_56912(class_2940<T> key, T value) {
			values.put(key, value);
			return this;
		}

		public class_2945 build() {
			return new class_2945(values);
		}
	}
}
