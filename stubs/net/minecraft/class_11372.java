// Stand-in for Minecraft's WriteView: writes values into an NBT compound.
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * Values go into the compound's map as plain Java objects, with codecs encoding to plain values,
 * not as the NBT tags Minecraft's writer stores.
 */
public class class_11372 {
	private final class_2487 nbt;

	public class_11372(class_2487 nbt) {
		this.nbt = nbt;
	}

	public void method_71465(String key, int value) {
		nbt.values.put(key, value);
	}

	public void method_71466(String key, long value) {
		nbt.values.put(key, value);
	}

	public void method_71472(String key, boolean value) {
		nbt.values.put(key, value);
	}

	public <T> class_11373<T> method_71467(String key, Codec<T> codec) {
		java.util.List<Object> list = new java.util.ArrayList<>();
		nbt.values.put(key, list);
		return value -> list.add(codec.encode(value));
	}

	@FunctionalInterface
	public interface class_11373<T> {
		void method_71484(T value);
	}

	public void method_71469(String key, String value) {
		nbt.values.put(key, value);
	}

	public <T> void method_71468(String key, Codec<T> codec, T value) {
		nbt.values.put(key, codec.encode(value));
	}
}
