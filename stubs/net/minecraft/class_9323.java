// Stand-in for Minecraft's component map: component types mapped to values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_9323 {
	final Map<class_9331<?>, Object> values;

	class_9323(Map<class_9331<?>, Object> values) {
		this.values = new HashMap<>(values);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_9323 map && values.equals(map.values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}
}
