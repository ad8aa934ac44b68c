// Stand-in for Minecraft's EntityNavigation: heads straight for its target through the move control until it is there; no path finding.
package net.minecraft;

public class class_1408 {
	protected final class_1308 field_6684;
	private class_243 target;
	private double speed;

	public class_1408(class_1308 mob) {
		this.field_6684 = mob;
	}

	public boolean method_6337(double x, double y, double z, double speed) {
		this.target = new class_243(x, y, z);
		this.speed = speed;
		return true;
	}

	public void method_6354(boolean canSwim) {
	}

	public void method_6340() {
		target = null;
	}

	public boolean method_6357() {
		return target == null;
	}

	public void tick() {
		if (target == null) {
			return;
		}
		if (field_6684.method_5707(target) < 1.0E-4) {
			target = null;
		} else {
			field_6684.method_5962().method_6239(target.field_1352, target.field_1351, target.field_1350, speed);
		}
	}
}
