// Stand-in for Minecraft's ItemEntity: a stack lying in the level.
package net.minecraft;

public class class_1542 extends class_1297 {
	private class_1799 stack;
	private int pickupDelay;

	public class_1542(class_1937 level, double x, double y, double z, class_1799 stack) {
		super(level);
		method_5814(x, y, z);
		this.stack = stack;
	}

	public class_1799 method_6983() {
		return stack;
	}

	public boolean method_6977() {
		return pickupDelay > 0;
	}

	public void method_6982(int delay) {
		pickupDelay = delay;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		// Minecraft never counts down a delay of 32767; here every delay counts down.
		if (pickupDelay > 0) {
			pickupDelay--;
		}
	}

	public void method_6979(class_1799 stack) {
		this.stack = stack;
	}
}
