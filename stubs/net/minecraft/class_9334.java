// Stand-in for Minecraft's data component types.
package net.minecraft;

/**
 * This stub has only these types, without the codecs and registration Minecraft gives each.
 */
public final class class_9334 {
	public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
	public static final class_9331<Integer> field_50071 = new class_9331<>("max_stack_size");
	public static final class_9331<Integer> field_50072 = new class_9331<>("max_damage");
	public static final class_9331<Integer> field_49629 = new class_9331<>("damage");
	public static final class_9331<class_4174> field_50075 = new class_9331<>("food");
	public static final class_9331<class_10124> field_53964 = new class_9331<>("consumable");
	public static final class_9331<class_9424> field_50077 = new class_9331<>("tool");
	public static final class_9331<class_10590> field_55878 = new class_9331<>("weapon");
	public static final class_9331<class_10192> field_54196 = new class_9331<>("equippable");
	public static final class_9331<class_9285> field_49636 = new class_9331<>("attribute_modifiers");
	public static final class_9331<Integer> field_54197 = new class_9331<>("enchantable");
	public static final class_9331<class_6862<class_1792>> field_54198 = new class_9331<>("repairable");

	private class_9334() {
	}
}
