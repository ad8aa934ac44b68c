// Stand-in for DataFixerUpper's Codec: turns a value into a plain Java value (maps, lists, numbers, strings) and back.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
	Codec<Float> FLOAT = of(Float.class::cast);
	Codec<Integer> INT = of(Integer.class::cast);

	Object encode(A value);

	A decode(Object encoded);

	/** A codec that encodes with the first function and decodes with the second. */
	static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
		return new Codec<>() {
			@Override
			public Object encode(A value) {
				return encoder.apply(value);
			}

			@Override
			public A decode(Object encoded) {
				return decoder.apply(encoded);
			}
		};
	}

	private static <A> Codec<A> of(Function<Object, A> decoder) {
		return of(value -> value, decoder);
	}

	static <A> Codec<List<A>> list(Codec<A> element) {
		return of(values -> values.stream().map(element::encode).toList(),
				encoded -> ((List<?>) encoded).stream().map(element::decode).toList());
	}

	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return of(value -> encode(from.apply(value)), encoded -> to.apply(decode(encoded)));
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this);
	}
}
