// Stand-in for Minecraft's ServerPlayerInteractionManager: a player attacking, mining, breaking and using blocks.
package net.minecraft;

public class class_3225 {
	/** Share of a block mined each tick: every block takes a second. */
	private static final float MINING_PER_TICK = 0.05f;
	protected class_3222 field_14008;
	private class_2338 miningPos;
	private int miningStart;

	public class_3225(class_3222 player) {
		this.field_14008 = player;
	}

	private class_3218 level() {
		return field_14008.method_51469();
	}

	/** The player hits a block: the block hears of it and mining starts. */
	public void startMining(class_2338 pos) {
		class_2680 state = level().method_8320(pos);
		state.method_26204().method_9606(state, level(), pos, field_14008);
		miningPos = pos;
		miningStart = (int) level().method_8510();
	}

	/** Each tick while mining: shows the progress and breaks the block once it is done. */
	public void tick() {
		if (miningPos == null) {
			return;
		}
		class_2680 state = level().method_8320(miningPos);
		if (state.method_26215()) {
			miningPos = null;
		} else if (method_21716(state, miningPos, miningStart) >= 1.0f) {
			breakBlock(miningPos);
			miningPos = null;
		}
	}

	private float method_21716(class_2680 state, class_2338 pos, int startTick) {
		float progress = ((int) level().method_8510() - startTick + 1) * MINING_PER_TICK;
		level().method_8517(field_14008.method_5628(), pos, (int) (progress * 10.0f));
		return progress;
	}

	/** Breaks the block as this player: its break hook, then its drops for the tool in hand unless in creative. */
	public boolean breakBlock(class_2338 pos) {
		class_3218 level = level();
		class_2680 state = level.method_8320(pos);
		if (state.method_26215()) {
			return false;
		}
		class_2248 block = state.method_26204();
		state = block.method_9576(level, pos, state, field_14008);
		level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
		if (!field_14008.method_68878()) {
			class_8567.class_8568 params = new class_8567.class_8568(level).add(class_181.field_1229, field_14008.method_6047());
			block.method_9560(state, params).forEach(stack -> class_2248.method_9577(level, pos, stack));
		}
		return true;
	}

	/** Uses the stack in a hand on a block face: the block's use with the item, its use without one, then the item's. */
	public class_1269 useItemOn(class_1268 hand, class_3965 hit) {
		class_3218 level = level();
		class_1799 stack = field_14008.method_5998(hand);
		class_2680 state = level.method_8320(hit.pos());
		class_1269 result = class_1269.field_52423;
		if (!stack.method_7960()) {
			result = state.method_26204().method_55765(stack, state, level, hit.pos(), field_14008, hand, hit);
		}
		if (result == class_1269.field_52423) {
			result = state.method_26204().method_55766(state, level, hit.pos(), field_14008, hit);
		}
		if (result != class_1269.field_5811 || stack.method_7960()) {
			return result;
		}
		return stack.method_7981(new class_1838(field_14008, hand, hit.pos(), hit.side()));
	}
}
