// Stand-in for Minecraft's MathHelper.
package net.minecraft;

import java.awt.Color;

public final class class_3532 {
	private class_3532() {
	}

	public static int method_15375(float value) {
		return (int) Math.floor(value);
	}

	public static int method_15386(float value) {
		return (int) Math.ceil(value);
	}

	/**
	 * Exact Math.atan2 here, unlike Minecraft's, which uses a table-based approximation, so
	 * results can differ slightly.
	 */
	public static double method_15349(double y, double x) {
		return Math.atan2(y, x);
	}

	public static float method_17821(float delta, float start, float end) {
		float difference = ((end - start) % 360.0f + 540.0f) % 360.0f - 180.0f;
		return start + delta * difference;
	}

	public static float method_16439(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static int method_15340(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	public static int method_15369(float hue, float saturation, float value) {
		return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
	}
}
