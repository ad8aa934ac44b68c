// Stand-in for Minecraft's RegistryEntry: a reference to a value.
package net.minecraft;

public final class class_6880<T> {
	private final T value;

	public class_6880(T value) {
		this.value = value;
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
