// Stand-in for Minecraft's Items: plain items, registered under their vanilla ids where a data file may name them.
package net.minecraft;

public final class class_1802 {
	/**
	 * Made without registering, like the plain() items below, unlike the game's Items, where every
	 * item has a registry id.
	 */
	public static final class_1792 field_8162 = new class_1792(new class_1792.class_1793());
	public static final class_1792 field_8145 = register("flint");
	public static final class_1792 field_8876 = register("wooden_shovel");
	public static final class_1792 field_8776 = register("stone_shovel");
	public static final class_1792 field_8699 = register("iron_shovel");
	public static final class_1792 field_8322 = register("golden_shovel");
	public static final class_1792 field_8250 = register("diamond_shovel");
	public static final class_1792 field_22023 = register("netherite_shovel");
	public static final class_1792 field_8110 = register("gravel");
	public static final class_1792 field_20391 = register("stone");
	public static final class_1792 field_20412 = register("cobblestone");
	public static final class_1792 field_8475 = tool("iron_axe", class_3481.field_33713);
	public static final class_1792 field_8403 = tool("iron_pickaxe", class_3481.field_33715);
	public static final class_1792 field_8477 = plain();
	public static final class_1792 field_8687 = plain();
	public static final class_1792 field_27063 = plain();
	public static final class_1792 field_8155 = plain();
	public static final class_1792 field_8759 = plain();
	public static final class_1792 field_8434 = plain();
	public static final class_1792 field_8620 = plain();
	public static final class_1792 field_8695 = plain();
	public static final class_1792 field_27022 = plain();
	public static final class_1792 field_22020 = plain();
	public static final class_1792 field_33400 = plain();
	public static final class_1792 field_33402 = plain();
	public static final class_1792 field_33401 = plain();

	private class_1802() {
	}

	private static class_1792 tool(String name, class_6862<class_2248> mineable) {
		// Only one rule; the game's tools also carry a rule that stops drops from blocks their
		// tier is too weak for.
		class_9424.class_9425 rule = class_9424.class_9425.method_58431(class_7923.method_62715(class_7923.field_41175).method_46735(mineable), 6.0f);
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name),
				new class_1792(new class_1792.class_1793().method_57349(class_9334.field_50077, new class_9424(java.util.List.of(rule), 1.0f, 1, true))));
	}

	private static class_1792 plain() {
		return new class_1792(new class_1792.class_1793());
	}

	private static class_1792 register(String name) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), new class_1792(new class_1792.class_1793()));
	}
}
