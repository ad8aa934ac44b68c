// Stand-in for Minecraft's ClientPlayerEntity: the client's copy of its player.
package net.minecraft;

public class class_746 extends class_1657 {
	public class_746(class_638 level) {
		super(level);
	}
}
