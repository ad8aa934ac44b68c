// Stand-in for Minecraft's ItemScatterer: drops a stack into the level.
package net.minecraft;

public final class class_1264 {
	private class_1264() {
	}

	public static void method_5449(class_1937 level, double x, double y, double z, class_1799 stack) {
		level.method_8649(new class_1542(level, x, y, z, stack));
	}
}
