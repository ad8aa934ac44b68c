// Stand-in for Minecraft's BlockEntity: its type, level, position and state, and the data it saves.
package net.minecraft;

public class class_2586 {
	private final class_2591<?> type;
	protected class_1937 field_11863;
	protected final class_2338 field_11867;
	private class_2680 cachedState;
	private boolean removed;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
		this.field_11867 = pos;
		this.cachedState = state;
	}

	public class_2591<?> type() {
		return type;
	}

	public class_2338 method_11016() {
		return field_11867;
	}

	public class_1937 method_10997() {
		return field_11863;
	}

	public void method_31662(class_1937 level) {
		this.field_11863 = level;
	}

	public class_2680 method_11010() {
		return cachedState;
	}

	public void method_5431() {
	}

	public boolean method_11015() {
		return removed;
	}

	public void method_11012() {
		removed = true;
	}

	/** Called as the block is replaced, before the block entity is marked removed. */
	public void method_66473(class_2338 pos, class_2680 oldState) {
	}

	protected void method_11014(class_11368 input) {
	}

	protected void method_11007(class_11372 output) {
	}

	/** Saves the block entity's data into a compound, as a chunk save does. */
	public class_2487 method_58692(class_7225.class_7874 registries) {
		class_2487 nbt = new class_2487();
		method_11007(new class_11372(nbt));
		return nbt;
	}

	/** Loads the block entity's data from a compound, as a chunk load does. */
	public void load(class_2487 nbt) {
		method_11014(new class_11368(nbt));
	}

	public class_2487 method_16887(class_7225.class_7874 registries) {
		return new class_2487();
	}

	public class_2596 method_38237() {
		return class_2622.method_38585(this);
	}

	public class_2596 method_38235() {
		return null;
	}
}
