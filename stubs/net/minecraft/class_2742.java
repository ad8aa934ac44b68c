// Stand-in for Minecraft's BedPart.
package net.minecraft;

public enum class_2742 implements class_3542 {
	field_12560("head"),
	field_12557("foot");

	private final String name;

	class_2742(String name) {
		this.name = name;
	}

	@Override
	public String method_15434() {
		return name;
	}
}
