// Stand-in for Minecraft's registry keys.
package net.minecraft;

public final class class_7924 {
	public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29180(class_2960.method_60655("minecraft", "dimension"));
	public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.method_29180(class_2960.method_60655("minecraft", "damage_type"));

	private class_7924() {
	}
}
