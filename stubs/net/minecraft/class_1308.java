// Stand-in for Minecraft's MobEntity: goals, navigation, move and look controls and a target, run each tick on the server.
package net.minecraft;

public class class_1308 extends class_1309 {
	protected final class_1355 field_6201 = new class_1355();
	protected final class_1355 field_6185 = new class_1355();
	protected class_1335 field_6207;
	private final class_1333 lookControl;
	private final class_1408 navigation;
	private class_1309 target;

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

	public boolean method_18410() {
		return false;
	}

	@Override
	public void method_6007() {
		if (!level.method_8608()) {
			field_6185.tick();
			field_6201.tick();
			navigation.tick();
			field_6207.method_6240();
			lookControl.tick();
		}
		super.method_6007();
	}

	@Override
	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		return method_5992(player, hand);
	}

	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		return class_1269.field_5811;
	}
}
