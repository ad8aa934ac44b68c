// Stand-in for Minecraft's MoveControl: while told where to go, turns the mob that way and sets its speeds from its movement speed.
package net.minecraft;

/**
 * Stub differences from Minecraft's MoveControl: this one has only two states, and it sets speed
 * even when the mob is already at its target.
 */
public class class_1335 {
	protected final class_1308 field_6371;
	protected double field_6370;
	protected double field_6369;
	protected double field_6367;
	protected double field_6372;
	protected class_1336 field_6374 = class_1336.field_6377;

	public class_1335(class_1308 mob) {
		this.field_6371 = mob;
	}

	public void method_6239(double x, double y, double z, double speed) {
		field_6370 = x;
		field_6369 = y;
		field_6367 = z;
		field_6372 = speed;
		field_6374 = class_1336.field_6378;
	}

	public void method_6240() {
		if (field_6374 != class_1336.field_6378) {
			field_6371.method_5930(0.0f);
			field_6371.method_5976(0.0f);
			return;
		}
		field_6374 = class_1336.field_6377;
		class_243 way = new class_243(field_6370, field_6369, field_6367).method_1020(field_6371.method_73189());
		float speed = (float) (field_6372 * field_6371.method_45325(class_5134.field_23719));
		field_6371.method_6125(speed);
		// Sets upward speed from the height difference, where Minecraft's MoveControl leaves
		// climbing to jumping.
		field_6371.method_5976(way.field_1351 > 0 ? speed : -speed);
		if (way.method_37268() > 1.0E-6) {
			// Turns the mob fully in one go, where Minecraft turns it at most 90 degrees a tick.
			field_6371.method_36456((float) (Math.atan2(way.field_1350, way.field_1352) * 180.0 / Math.PI) - 90.0f);
		}
	}

	public enum class_1336 {
		field_6377,
		field_6378
	}
}
