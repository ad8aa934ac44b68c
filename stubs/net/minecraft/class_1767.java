// Stand-in for Minecraft's DyeColor.
package net.minecraft;

/**
 * Has two of Minecraft's sixteen colours.
 */
public enum class_1767 {
	field_7957("light_gray"),
	field_7964("red");

	private final String id;

	class_1767(String id) {
		this.id = id;
	}

	public String id() {
		return id;
	}
}
