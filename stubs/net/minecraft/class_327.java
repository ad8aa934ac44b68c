// Stand-in for Minecraft's TextRenderer: a fixed six pixels a character.
package net.minecraft;

public class class_327 {
	public int method_30880(class_5481 text) {
		return text.string().length() * 6;
	}

	public enum class_6415 {
		field_33995
	}
}
