// Stand-in for Minecraft's MobEntity: goals, navigation, move and look controls and a target, run each tick on the server; its forward speed carries it toward where its move control was told to go.
package net.minecraft;

public class class_1308 extends class_1309 {
	protected final class_1355 field_6201 = new class_1355();
	protected final class_1355 field_6185 = new class_1355();
	protected class_1335 field_6207;
	private final class_1333 lookControl;
	private final class_1408 navigation;
	private class_1309 target;
	private float forwardSpeed;
	private float upwardSpeed;
	private int deathTime;
	private boolean canPickUpLoot;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 level) {
		super(type, level);
		field_6207 = new class_1335(this);
		lookControl = new class_1333(this);
		navigation = method_5965(level);
		if (!level.method_8608()) {
			method_5959();
		}
	}

	public static class_5132.class_5133 method_26828() {
		return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23717, 16.0);
	}

	protected class_1408 method_5965(class_1937 level) {
		return new class_1408(this);
	}

	protected void method_5959() {
	}

	public class_1408 method_5942() {
		return navigation;
	}

	public class_1335 method_5962() {
		return field_6207;
	}

	public class_1333 method_5988() {
		return lookControl;
	}

	public class_1309 method_5968() {
		return target;
	}

	public void method_5980(class_1309 target) {
		this.target = target;
	}

	@Override
	public void method_6125(float speed) {
		super.method_6125(speed);
		method_5930(speed);
	}

	public void method_5930(float speed) {
		forwardSpeed = speed;
	}

	public void method_5976(float speed) {
		upwardSpeed = speed;
	}

	public boolean method_18410() {
		return false;
	}

	@Override
	public void method_6007() {
		if (!level.method_8608()) {
			field_6185.tick();
			field_6201.tick();
			navigation.tick();
			method_5958((class_3218) level);
			field_6207.method_6240();
			lookControl.tick();
			for (class_1297 other : level.method_8390(class_1297.class, method_5829(), other -> other != this && other.method_5810())) {
				other.method_5697(this);
			}
		}
		super.method_6007();
		if (method_29504() && ++deathTime >= 20) {
			method_5650(class_1297.class_5529.field_26998);
		}
	}

	@Override
	protected class_243 travelInput() {
		return new class_243(0, upwardSpeed, forwardSpeed);
	}

	/** Forward input carries the mob toward where its move control was told to go, upward input up or down to it. */
	@Override
	protected class_243 travelVelocity(class_243 input) {
		// Velocity aims straight at the target point with no gravity, friction or collision,
		// unlike Minecraft's travel physics.
		class_243 way = new class_243(field_6207.field_6370 - method_23317(), field_6207.field_6369 - method_23318(), field_6207.field_6367 - method_23321());
		double forward = Math.min(input.field_1350, Math.sqrt(way.method_37268()));
		double upward = Math.max(-Math.abs(way.field_1351), Math.min(Math.abs(way.field_1351), input.field_1351));
		class_243 horizontal = new class_243(way.field_1352, 0, way.field_1350).method_1029().method_1021(forward);
		return new class_243(horizontal.field_1352, upward, horizontal.field_1350);
	}

	protected void method_5958(class_3218 level) {
	}

	public void method_5983() {
	}

	/** Nothing despawns in the host, so persistence needs no record. */
	public void method_5971() {
	}

	public void method_5952(boolean canPickUpLoot) {
		this.canPickUpLoot = canPickUpLoot;
	}

	public void method_25939(class_1304 slot) {
	}

	public boolean method_20820(class_3218 level, class_1799 stack) {
		return false;
	}

	protected class_3414 method_5994() {
		return null;
	}

	@Override
	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		// Goes straight to the mob's own handling; Minecraft first passes for a dead mob and lets
		// the held item act.
		return method_5992(player, hand);
	}

	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		return class_1269.field_5811;
	}
}
