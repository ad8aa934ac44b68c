// Stand-in for DataFixerUpper's RecordCodecBuilder: lets a block's codec be declared from its fields and constructor.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;

public class RecordCodecBuilder<O, F> {
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return new MapCodec<>();
	}

	public static class Instance<O> {
		public <F1, F2> Group<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
			return new Group<>();
		}
	}

	public static class Group<O, F1, F2> {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
			return new RecordCodecBuilder<>();
		}
	}
}
