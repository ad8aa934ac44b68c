// Stand-in for Minecraft's FlightMoveControl: while told where to go, flies there at the mob's flying speed without gravity.
package net.minecraft;

public class class_1331 extends class_1335 {
	private final boolean noGravity;

	public class_1331(class_1308 mob, int maxPitchChange, boolean noGravity) {
		super(mob);
		this.noGravity = noGravity;
	}

	@Override
	public void method_6240() {
		if (field_6374 != class_1335.class_1336.field_6378) {
			field_6371.method_5875(noGravity);
			field_6371.method_5930(0.0f);
			field_6371.method_5976(0.0f);
			return;
		}
		field_6374 = class_1335.class_1336.field_6377;
		field_6371.method_5875(true);
		float speed = (float) (field_6372 * field_6371.method_45325(class_5134.field_23720));
		field_6371.method_6125(speed);
		field_6371.method_5976(field_6369 > field_6371.method_23318() ? speed : -speed);
	}
}
