// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2680 {
	private final class_2248 block;
	private final Map<class_2769<?>, Comparable<?>> values;

	class_2680(class_2248 block, List<class_2769<?>> properties) {
		this.block = block;
		this.values = new LinkedHashMap<>();
		properties.forEach(property -> values.put(property, property.method_11898().get(0)));
	}

	private class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_27852(class_2248 other) {
		return block == other;
	}

	public boolean method_28498(class_2769<?> property) {
		return values.containsKey(property);
	}

	public class_3610 method_26227() {
		// Always empty here, even for a waterlogged or fluid block, unlike Minecraft, where it
		// comes from the block.
		return class_3610.EMPTY;
	}

	/** Every block of the stand-in can be broken. */
	public float method_26214(class_1922 level, class_2338 pos) {
		return 0.0f;
	}

	public boolean method_26206(class_1922 level, class_2338 pos, class_2350 side) {
		// The side is ignored here: only an outline equal to the full cube counts, whereas
		// Minecraft tests the named face's shape.
		return !method_26215() && block.method_9549(this, level, pos, null).equals(class_2248.method_9541(0, 0, 0, 16, 16, 16));
	}

	public boolean method_26164(class_6862<class_2248> tag) {
		return standin.Tags.contains(tag, block);
	}

	public boolean method_51366() {
		return !method_26215() && !block.method_9549(this, null, null, null).isEmpty();
	}

	public boolean method_26215() {
		return block == class_2246.field_10124;
	}

	public boolean method_45474() {
		return method_26215() || block.settings.replaceable;
	}

	public int method_26213() {
		return block.settings.luminance.applyAsInt(this);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		if (!values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot get property " + property.method_11899() + " as it does not exist in " + block);
		}
		return (T) values.get(property);
	}

	public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
		if (!values.containsKey(property) || !property.method_11898().contains(value)) {
			throw new IllegalArgumentException("Cannot set property " + property.method_11899() + " to " + value + " on " + block);
		}
		Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new class_2680(block, changed);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2680 state && state.block == block && state.values.equals(values);
	}

	@Override
	public int hashCode() {
		return block.hashCode() * 31 + values.hashCode();
	}
}
