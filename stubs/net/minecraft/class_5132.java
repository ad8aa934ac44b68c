// Stand-in for Minecraft's DefaultAttributeContainer: an entity type's base attribute values, kept by type once registered.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
	private static final Map<class_1299<?>, class_5132> BY_TYPE = new HashMap<>();
	private final Map<class_6880<class_1320>, Double> values;

	private class_5132(Map<class_6880<class_1320>, Double> values) {
		this.values = values;
	}

	public static void register(class_1299<?> type, class_5132 attributes) {
		BY_TYPE.put(type, attributes);
	}

	/** The base value of the attribute for entities of the type, or its fallback. */
	public static double baseValue(class_1299<?> type, class_6880<class_1320> attribute) {
		class_5132 attributes = BY_TYPE.get(type);
		if (attributes != null && attributes.values.containsKey(attribute)) {
			return attributes.values.get(attribute);
		}
		return attribute.comp_349().fallback();
	}

	public static class class_5133 {
		private final Map<class_6880<class_1320>, Double> values = new HashMap<>();

		public class_5133 method_26868(class_6880<class_1320> attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		public class_5132 method_26866() {
			return new class_5132(new HashMap<>(values));
		}
	}
}
