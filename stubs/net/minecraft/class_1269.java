// Stand-in for Minecraft's ActionResult.
package net.minecraft;

public final class class_1269 {
	public static final class_1269 field_5811 = new class_1269();
	public static final class_1269 field_5812 = new class_1269();
	public static final class_1269 field_21466 = new class_1269();
	public static final class_1269 field_52422 = new class_1269();
	/** A block's use with an item hands on to its use without one. */
	public static final class_1269 field_52423 = new class_1269();

	private class_1269() {
	}
}
