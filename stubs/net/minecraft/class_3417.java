// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
	/**
	 * Not registered, unlike Minecraft's sound events.
	 */
	public static final class_3414 field_21073 = class_3414.method_47908(class_2960.method_60655("minecraft", "block.honey_block.place"));

	public static final class_3414 field_14574 = class_3414.method_47908(class_2960.method_60655("minecraft", "block.stone.place"));

	private class_3417() {
	}
}
