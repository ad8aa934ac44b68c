// Stand-in for DataFixerUpper's Codec: turns a value into a plain Java value and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
	Codec<Float> FLOAT = of(Float.class);
	Codec<Integer> INT = of(Integer.class);

	Object encode(A value);

	A decode(Object encoded);

	private static <A> Codec<A> of(Class<A> type) {
		return new Codec<>() {
			@Override
			public Object encode(A value) {
				return value;
			}

			@Override
			public A decode(Object encoded) {
				return type.cast(encoded);
			}
		};
	}

	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		Codec<A> self = this;
		return new Codec<>() {
			@Override
			public Object encode(B value) {
				return self.encode(from.apply(value));
			}

			@Override
			public B decode(Object encoded) {
				return to.apply(self.decode(encoded));
			}
		};
	}
}
