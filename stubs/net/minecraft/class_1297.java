// Stand-in for Minecraft's Entity: a level and a position.
package net.minecraft;

public class class_1297 {
	protected class_1937 level;

	public class_1297(class_1937 level) {
		this.level = level;
	}

	public class_1937 method_37908() {
		return level;
	}

	public void method_5773() {
	}
}
