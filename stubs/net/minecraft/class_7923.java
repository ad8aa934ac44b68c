// Stand-in for Minecraft's built-in registries.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_3414> field_41172 = new class_2378<>();
	public static final class_2378<class_1792> field_41178 = new class_2378<>();
	public static final class_2378<class_2248> field_41175 = new class_2378<>();
	public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
	public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
	public static final class_2378<class_4168> field_41132 = new class_2378<>();

	private class_7923() {
	}

	/**
	 * This stub ignores the registry and gives a lookup that reads tags alone, unlike Minecraft,
	 * whose lookup is backed by the given registry.
	 */
	public static <T> class_7871<T> method_62715(class_2378<T> registry) {
		return new class_7871<>();
	}
}
