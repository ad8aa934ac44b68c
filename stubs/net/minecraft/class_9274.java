// Stand-in for Minecraft's AttributeModifierSlot.
package net.minecraft;

/**
 * This stub has one constant, unlike Minecraft's several slot groups.
 */
public enum class_9274 {
	field_49217(class_1304.field_6173);

	private final class_1304 slot;

	class_9274(class_1304 slot) {
		this.slot = slot;
	}

	public boolean method_57286(class_1304 other) {
		return slot == other;
	}
}
