// Stand-in for Minecraft's ColorHelper.
package net.minecraft;

public final class class_9848 {
	private class_9848() {
	}

	public static int method_61323(int red, int green, int blue) {
		// Unlike Minecraft, each channel is not masked to 0–255 before shifting.
		return 0xFF000000 | red << 16 | green << 8 | blue;
	}
}
