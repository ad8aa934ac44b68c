// Stand-in for Minecraft's OrderedText: text laid out for drawing, here its plain string.
package net.minecraft;

public record class_5481(String string) {
	public static final class_5481 field_26385 = new class_5481("");
}
