// Stand-in for Minecraft's loot world context: the level and the parameters of a drop.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8567 {
	public static class class_8568 {
		private final Map<class_169<?>, Object> parameters = new HashMap<>();

		public class_8568(class_3218 world) {
		}

		public <T> class_8568 add(class_169<T> parameter, T value) {
			parameters.put(parameter, value);
			return this;
		}

		@SuppressWarnings("unchecked")
		public <T> T method_51876(class_169<T> parameter) {
			return (T) parameters.get(parameter);
		}
	}
}
