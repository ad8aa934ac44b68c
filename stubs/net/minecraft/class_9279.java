// Stand-in for Minecraft's custom-data component: an immutable NBT compound.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
	public static final class_9279 field_49302 = new class_9279(new class_2487());
	private final class_2487 nbt;

	private class_9279(class_2487 nbt) {
		this.nbt = nbt;
	}

	public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> updater) {
		class_2487 nbt = stack.method_58695(type, field_49302).method_57461();
		updater.accept(nbt);
		if (nbt.method_33133()) {
			stack.method_57381(type);
		} else {
			stack.method_57379(type, new class_9279(nbt));
		}
	}

	public boolean method_57458() {
		return nbt.method_33133();
	}

	public class_2487 method_57461() {
		return nbt.method_10707();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_9279 data && nbt.equals(data.nbt);
	}

	@Override
	public int hashCode() {
		return nbt.hashCode();
	}
}
