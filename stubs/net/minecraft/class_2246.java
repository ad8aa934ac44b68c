// Stand-in for Minecraft's Blocks: plain blocks, registered under their vanilla ids where a data file may name them.
package net.minecraft;

public final class class_2246 {
	/**
	 * This and the next two are never registered, unlike the game's Blocks, where each block has
	 * an id.
	 */
	public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 field_31037 = new class_6089(class_4970.class_2251.method_9637());
	public static final class_2248 field_10343 = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10362 = register("farmland", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10520 = register("podzol", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_28685 = register("rooted_dirt", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10431 = register("oak_log", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10149 = register("oak_door", new class_2323(class_4970.class_2251.method_9637()));
	/**
	 * A plain block, so unlike the game's torch it never breaks without support.
	 */
	public static final class_2248 field_10336 = register("torch", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9631(state -> 14)));
	public static final class_2248 field_16332 = register("bell", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10069 = register("red_bed", new class_2244(class_1767.field_7964, class_4970.class_2251.method_9637()));

	private class_2246() {
	}

	private static class_2248 register(String name, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), block);
	}
}
