// Stand-in for Minecraft's AbstractBlock and its settings: the hooks the game calls on a block, with the game's defaults.
package net.minecraft;

import java.util.function.Function;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Gives the block hooks default answers from the held settings; method_54094 ignores its factory,
 * while Minecraft builds the block codec with it.
 */
public abstract class class_4970 {
	protected final class_2251 settings;

	protected class_4970(class_2251 settings) {
		this.settings = settings;
	}

	public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
		return new MapCodec<>();
	}

	protected static <B extends class_4970> RecordCodecBuilder<B, class_2251> method_54096() {
		return new RecordCodecBuilder<>();
	}

	protected boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
		return true;
	}

	protected class_2680 method_9559(class_2680 state, class_4538 level, class_10225 tickAccess, class_2338 pos, class_2350 direction,
			class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		return state;
	}

	protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
	}

	protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
	}

	protected void method_9606(class_2680 state, class_1937 level, class_2338 pos, class_1657 player) {
	}

	protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		return class_1269.field_52423;
	}

	protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
		return class_1269.field_5811;
	}

	protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
		return class_2248.method_9541(0, 0, 0, 16, 16, 16);
	}

	protected class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
		return settings.collidable ? method_9530(state, level, pos, context) : class_265.EMPTY;
	}

	protected class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	public static class class_2251 {
		ToIntFunction<class_2680> luminance = state -> 0;
		boolean replaceable;
		boolean collidable = true;

		public static class_2251 method_9637() {
			return new class_2251();
		}

		/**
		 * The key is ignored here, while Minecraft's settings store it for the block they build.
		 */
		public class_2251 method_63500(class_5321<class_2248> key) {
			return this;
		}

		public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
			this.luminance = luminance;
			return this;
		}

		/**
		 * Minecraft also marks the block as not opaque here.
		 */
		public class_2251 method_9634() {
			this.collidable = false;
			return this;
		}

		public class_2251 method_51371() {
			this.replaceable = true;
			return this;
		}
	}
}
