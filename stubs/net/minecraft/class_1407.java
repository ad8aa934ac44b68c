// Stand-in for Minecraft's BirdNavigation: flying navigation, straight at its target like the stand-in's ground navigation.
package net.minecraft;

public class class_1407 extends class_1408 {
	public class_1407(class_1308 mob, class_1937 level) {
		super(mob);
	}

	/** A path option that straight-line navigation has no use for. */
	public void method_70687(boolean value) {
	}
}
