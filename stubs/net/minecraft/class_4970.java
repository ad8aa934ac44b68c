// Stand-in for Minecraft's AbstractBlock and its settings.
package net.minecraft;

import java.util.function.Function;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

public abstract class class_4970 {
	protected final class_2251 settings;

	protected class_4970(class_2251 settings) {
		this.settings = settings;
	}

	public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
		return new MapCodec<>();
	}

	public static class class_2251 {
		ToIntFunction<class_2680> luminance = state -> 0;
		boolean replaceable;

		public static class_2251 method_9637() {
			return new class_2251();
		}

		public class_2251 method_63500(class_5321<class_2248> key) {
			return this;
		}

		public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
			this.luminance = luminance;
			return this;
		}

		public class_2251 method_51371() {
			this.replaceable = true;
			return this;
		}
	}
}
