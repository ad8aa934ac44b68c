// Stand-in for Minecraft's NBT compound: a map of keys to values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
	final Map<String, Object> values = new HashMap<>();

	public boolean method_10545(String key) {
		return values.containsKey(key);
	}

	public class_2487 method_68568(String key) {
		return values.get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	/**
	 * Only a stored Float counts here; Minecraft converts any stored number, so an int here gives
	 * the fallback.
	 */
	public float method_66563(String key, float fallback) {
		return values.get(key) instanceof Float value ? value : fallback;
	}

	public int method_68083(String key, int fallback) {
		return values.get(key) instanceof Integer value ? value : fallback;
	}

	public void method_10569(String key, int value) {
		values.put(key, value);
	}

	public void method_10548(String key, float value) {
		values.put(key, value);
	}

	public class_2520 method_10566(String key, class_2520 element) {
		values.put(key, element);
		return element;
	}

	public boolean method_33133() {
		return values.isEmpty();
	}

	@Override
	public class_2487 method_10707() {
		class_2487 copy = new class_2487();
		values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 element ? element.method_10707() : value));
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2487 compound && values.equals(compound.values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}
}
