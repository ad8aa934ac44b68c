// Stand-in for DataFixerUpper's Dynamic: a value in some serialized form (here a plain Java value).
package com.mojang.serialization;

public class Dynamic<T> {
	private final T value;

	public Dynamic(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}
}
