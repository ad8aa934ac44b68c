// Stand-in for Minecraft's StateManager: the properties of a block and its default state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689<O, S> {
	private final S defaultState;

	private class_2689(S defaultState) {
		this.defaultState = defaultState;
	}

	public S method_11664() {
		return defaultState;
	}

	public static class class_2690<O, S> {
		final List<class_2769<?>> properties = new ArrayList<>();

		public class_2690<O, S> method_11667(class_2769<?>... added) {
			properties.addAll(List.of(added));
			return this;
		}

		public class_2689<O, S> build(S defaultState) {
			return new class_2689<>(defaultState);
		}
	}
}
