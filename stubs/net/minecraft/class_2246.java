// Stand-in for Minecraft's Blocks.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 field_31037 = new class_6089(class_4970.class_2251.method_9637());
	public static final class_2248 field_10343 = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 field_10566 = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 field_10219 = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 field_10362 = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 field_10520 = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 field_10253 = new class_2248(class_4970.class_2251.method_9637());
	public static final class_2248 field_28685 = new class_2248(class_4970.class_2251.method_9637());

	private class_2246() {
	}
}
