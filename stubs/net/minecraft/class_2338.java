// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) {
		super(x, y, z);
	}

	public class_2338 method_10084() {
		return method_10093(class_2350.field_11036);
	}

	public class_2338 method_10074() {
		return method_10093(class_2350.field_11033);
	}

	public class_2338 method_10093(class_2350 direction) {
		return new class_2338(method_10263() + direction.x, method_10264() + direction.y, method_10260() + direction.z);
	}

	public int distManhattan(class_2338 other) {
		return Math.abs(method_10263() - other.method_10263()) + Math.abs(method_10264() - other.method_10264()) + Math.abs(method_10260() - other.method_10260());
	}
}
