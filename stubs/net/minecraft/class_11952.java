// Stand-in for Minecraft's bed block-entity render state: the bed's colour.
package net.minecraft;

public class class_11952 extends class_11954 {
	public class_1767 color = class_1767.field_7964;
}
