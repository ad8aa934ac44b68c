// Stand-in for Minecraft's UniformIntProvider: a whole number drawn evenly from a range.
package net.minecraft;

public final class class_6019 {
	private final int min;
	private final int max;

	private class_6019(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public static class_6019 method_35017(int min, int max) {
		if (max < min) {
			throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + min + ", max_inclusive: " + max);
		}
		return new class_6019(min, max);
	}

	public int sample(class_5819 random) {
		return min + random.method_43048(max - min + 1);
	}
}
