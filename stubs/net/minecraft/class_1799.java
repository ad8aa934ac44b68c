// Stand-in for Minecraft's ItemStack: an item, a count and its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public static boolean method_31577(class_1799 stack, class_1799 other) {
		if (!stack.method_31574(other.method_7909())) {
			return false;
		}
		return stack.method_7960() && other.method_7960() || Objects.equals(stack.components, other.components);
	}

	public boolean method_7960() {
		return item == class_1802.field_8162 || count <= 0;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public boolean method_31574(class_1792 other) {
		return method_7909() == other;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public void method_7933(int amount) {
		count += amount;
	}

	public int method_7914() {
		return 64;
	}

	public class_1799 method_46651(int count) {
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public class_1799 method_7972() {
		return method_7960() ? field_8037 : method_46651(count);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		return (T) components.getOrDefault(type, fallback);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57381(class_9331<? extends T> type) {
		return (T) components.remove(type);
	}

	public class_9323 method_57353() {
		return new class_9323(components);
	}
}
