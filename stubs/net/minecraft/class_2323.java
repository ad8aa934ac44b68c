// Stand-in for Minecraft's DoorBlock: one block that is open or closed; open, nothing collides with it.
package net.minecraft;

public class class_2323 extends class_2248 {
	/**
	 * Only an open property; the game's door also has facing, hinge, half and powered.
	 */
	public static final class_2746 field_10945 = class_2746.method_11825("open");

	public class_2323(class_4970.class_2251 settings) {
		super(settings);
		method_9590(method_9564().method_11657(field_10945, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_10945);
	}

	public boolean method_30841(class_2680 state) {
		return state.method_11654(field_10945);
	}

	public void method_10033(class_1297 entity, class_1937 level, class_2680 state, class_2338 pos, boolean open) {
		if (state.method_27852(this) && method_30841(state) != open) {
			level.method_8652(pos, state.method_11657(field_10945, open), 10);
		}
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
		method_10033(player, level, state, pos, !method_30841(state));
		return class_1269.field_5812;
	}

	@Override
	protected class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
		return method_30841(state) ? class_265.EMPTY : super.method_9549(state, level, pos, context);
	}
}
