// Stand-in for Minecraft's AttributeModifiersComponent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_9285(List<Entry> modifiers) {
	public static final class_9285 DEFAULT = new class_9285(List.of());

	public record Entry(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
	}

	public static class_9286 method_57480() {
		return new class_9286();
	}

	public static final class class_9286 {
		private final List<Entry> entries = new ArrayList<>();

		public class_9286 method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
			entries.add(new Entry(attribute, modifier, slot));
			return this;
		}

		public class_9285 method_57486() {
			return new class_9285(List.copyOf(entries));
		}
	}

	public interface class_11193 {
		class_11193 DEFAULT = new class_11193() {
		};

		static class_11193 method_70729() {
			return DEFAULT;
		}
	}
}
