// Stand-in for DataFixerUpper's MapCodec: a named field of a record and the codec of its value (a block's codec has neither).
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
	final String name;
	final Codec<A> codec;

	public MapCodec() {
		this(null, null);
	}

	MapCodec(String name, Codec<A> codec) {
		this.name = name;
		this.codec = codec;
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(name, codec, getter);
	}

	public String name() {
		return name;
	}

	public Codec<A> codec() {
		return codec;
	}
}
