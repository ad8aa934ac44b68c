// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public final class class_5134 {
	public static final class_6880<class_1320> field_23716 = new class_6880<>(new class_1320("max_health", 20.0));
	public static final class_6880<class_1320> field_23717 = new class_6880<>(new class_1320("follow_range", 32.0));
	public static final class_6880<class_1320> field_23718 = new class_6880<>(new class_1320("knockback_resistance", 0.0));
	public static final class_6880<class_1320> field_23719 = new class_6880<>(new class_1320("movement_speed", 0.7));
	public static final class_6880<class_1320> field_23720 = new class_6880<>(new class_1320("flying_speed", 0.4));
	/**
	 * Attack damage falls back to 1.0 here, unlike Minecraft, whose default is 2.0.
	 */
	public static final class_6880<class_1320> field_23721 = new class_6880<>(new class_1320("attack_damage", 1.0));
	public static final class_6880<class_1320> field_23723 = new class_6880<>(new class_1320("attack_speed", 4.0));

	private class_5134() {
	}
}
