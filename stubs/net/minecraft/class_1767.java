// Stand-in for Minecraft's DyeColor.
package net.minecraft;

public enum class_1767 {
	field_7952,
	field_7957,
	field_7964
}
