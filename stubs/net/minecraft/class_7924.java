// Stand-in for Minecraft's registry keys.
package net.minecraft;

public final class class_7924 {
	public static final class_5321<class_2378<class_1937>> field_41223 = of("dimension");
	public static final class_5321<class_2378<class_8110>> field_42534 = of("damage_type");
	public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
	public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
	public static final class_5321<class_2378<class_52>> field_50079 = of("loot_table");
	public static final class_5321<class_2378<class_1959>> field_41236 = of("worldgen/biome");
	public static final class_5321<class_2378<Object>> field_41239 = of("worldgen/configured_feature");
	public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");

	private class_7924() {
	}

	private static <T> class_5321<class_2378<T>> of(String path) {
		return class_5321.method_29180(class_2960.method_60655("minecraft", path));
	}
}
