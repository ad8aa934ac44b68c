// Stand-in for Minecraft's RegistryEntry: a reference to a value, and its key when it has one.
package net.minecraft;

public final class class_6880<T> {
	private final T value;
	private final class_5321<T> key;

	public class_6880(T value) {
		this(value, null);
	}

	public class_6880(T value, class_5321<T> key) {
		this.value = value;
		this.key = key;
	}

	public boolean method_40225(class_5321<T> other) {
		return key == other;
	}

	public T comp_349() {
		return value;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_6880<?> entry && entry.value == value;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(value);
	}
}
