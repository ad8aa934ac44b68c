// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec built from its fields (name, codec, getter) and its constructor; encodes to a map of field names.
package com.mojang.serialization.codecs;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public class RecordCodecBuilder<O, F> {
	private final String name;
	private final Codec<F> codec;
	private final Function<O, F> getter;
	private final Group<O, ?, ?> group;
	private final BiFunction<?, ?, O> constructor;

	public RecordCodecBuilder() {
		this(null, null, null);
	}

	public RecordCodecBuilder(String name, Codec<F> codec, Function<O, F> getter) {
		this(name, codec, getter, null, null);
	}

	private RecordCodecBuilder(String name, Codec<F> codec, Function<O, F> getter, Group<O, ?, ?> group, BiFunction<?, ?, O> constructor) {
		this.name = name;
		this.codec = codec;
		this.getter = getter;
		this.group = group;
		this.constructor = constructor;
	}

	/**
	 * The builder function is never called here, and the result has a null name and codec, unlike
	 * DataFixerUpper, which builds a working map codec from the fields.
	 */
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return new MapCodec<>();
	}

	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
		return Codec.of(record::encodeRecord, record::decodeRecord);
	}

	private Object encodeRecord(O value) {
		Map<String, Object> map = new HashMap<>();
		group.first.put(map, value);
		group.second.put(map, value);
		return map;
	}

	@SuppressWarnings("unchecked")
	private O decodeRecord(Object encoded) {
		Map<String, Object> map = (Map<String, Object>) encoded;
		return ((BiFunction<Object, Object, O>) constructor).apply(group.first.read(map), group.second.read(map));
	}

	private void put(Map<String, Object> map, O value) {
		map.put(name, codec.encode(getter.apply(value)));
	}

	/**
	 * A missing key throws here, whereas DataFixerUpper's decoding returns an error result.
	 */
	private F read(Map<String, Object> map) {
		if (!map.containsKey(name)) {
			throw new IllegalStateException("No key " + name);
		}
		return codec.decode(map.get(name));
	}

	public static class Instance<O> {
		public <F1, F2> Group<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
			return new Group<>(first, second);
		}
	}

	public static class Group<O, F1, F2> {
		private final RecordCodecBuilder<O, F1> first;
		private final RecordCodecBuilder<O, F2> second;

		Group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
			this.first = first;
			this.second = second;
		}

		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
			return new RecordCodecBuilder<>(null, null, null, this, constructor);
		}
	}
}
