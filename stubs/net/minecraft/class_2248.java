// Stand-in for Minecraft's Block: its state manager, its item and the hooks the game calls.
package net.minecraft;

import java.util.List;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;
	class_1792 item = class_1802.field_8162;

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
		method_9515(builder);
		field_10647 = builder.build(new class_2680(this, builder.properties));
		defaultState = field_10647.method_11664();
	}

	protected MapCodec<? extends class_2248> method_53969() {
		// Gives null, where the game's block returns its codec.
		return null;
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
	}

	/** The client's display tick of the block: nothing for most blocks. */
	public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
	}

	protected final void method_9590(class_2680 state) {
		defaultState = state;
	}

	public final class_2680 method_9564() {
		return defaultState;
	}

	@Override
	public class_1792 method_8389() {
		return item;
	}

	public class_2680 method_9605(class_1750 context) {
		return method_9564();
	}

	public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
	}

	public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
		return state;
	}

	public class_6880<class_2248> method_40142() {
		return new class_6880<>(this);
	}

	public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new class_265(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
	}

	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
		return List.of();
	}

	public static void method_9577(class_1937 level, class_2338 pos, class_1799 stack) {
		// Always at the centre, even for empty stacks and with no gamerule check; the game offsets
		// drops randomly and skips empty ones.
		level.method_8649(new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
	}
}
