// Stand-in for Minecraft's BedBlock: a foot and a head half side by side along its facing; when one half goes, so does the other.
package net.minecraft;

import java.util.List;

/**
 * No use action here, unlike the game's bed, which lets a player sleep or explodes where beds do
 * not work.
 */
public class class_2244 extends class_2383 implements class_2343 {
	public static final class_2754<class_2742> field_9967 = class_2754.method_11850("part", class_2742.class);
	private final class_1767 color;

	public class_2244(class_1767 color, class_4970.class_2251 settings) {
		super(settings);
		this.color = color;
		method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_9967, class_2742.field_12557));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Only facing and part; the game's bed also has an occupied property.
		builder.method_11667(field_11177, field_9967);
	}

	private static class_2350 towardOtherHalf(class_2680 state) {
		class_2350 facing = state.method_11654(field_11177);
		return state.method_11654(field_9967) == class_2742.field_12557 ? facing : facing.method_10153();
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		class_2350 facing = context.method_8042();
		class_2338 head = context.method_8037().method_10093(facing);
		return context.method_8045().method_8320(head).method_45474() ? method_9564().method_11657(field_11177, facing) : null;
	}

	@Override
	public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
		level.method_8652(pos.method_10093(state.method_11654(field_11177)), state.method_11657(field_9967, class_2742.field_12560), 3);
	}

	@Override
	protected class_2680 method_9559(class_2680 state, class_4538 level, class_10225 tickAccess, class_2338 pos, class_2350 direction,
			class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (direction == towardOtherHalf(state)
				&& !(neighborState.method_27852(this) && neighborState.method_11654(field_9967) != state.method_11654(field_9967))) {
			return class_2246.field_10124.method_9564();
		}
		return state;
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
		return state.method_11654(field_9967) == class_2742.field_12560 ? List.of(new class_1799(this)) : List.of();
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new class_2587(pos, state, color);
	}
}
