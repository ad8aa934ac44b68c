// Stand-in for Minecraft's IntProperty.
package net.minecraft;

import java.util.stream.IntStream;

public class class_2758 extends class_2769<Integer> {
	/**
	 * No range check here; Minecraft rejects a negative minimum or a maximum not above it.
	 */
	public class_2758(String name, int min, int max) {
		super(name, IntStream.rangeClosed(min, max).boxed().toList());
	}
}
