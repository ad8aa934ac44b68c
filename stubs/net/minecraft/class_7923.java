// Stand-in for Minecraft's built-in registries.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_3414> field_41172 = new class_2378<>();

	private class_7923() {
	}
}
