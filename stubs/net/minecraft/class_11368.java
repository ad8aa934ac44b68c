// Stand-in for Minecraft's ReadView: reads values back from an NBT compound.
package net.minecraft;

import java.util.Optional;

import com.mojang.serialization.Codec;

public class class_11368 {
	private final class_2487 nbt;

	public class_11368(class_2487 nbt) {
		this.nbt = nbt;
	}

	public int method_71424(String key, int fallback) {
		// Only a stored Integer counts, so other number types give the fallback; Minecraft reads
		// any NBT number as an int.
		return nbt.values.get(key) instanceof Integer value ? value : fallback;
	}

	public java.util.Optional<Long> method_71440(String key) {
		return nbt.values.get(key) instanceof Long value ? java.util.Optional.of(value) : java.util.Optional.empty();
	}

	public boolean method_71433(String key, boolean fallback) {
		return nbt.values.get(key) instanceof Boolean value ? value : fallback;
	}

	public <T> TypedList<T> method_71437(String key, Codec<T> codec) {
		java.util.List<?> list = nbt.values.get(key) instanceof java.util.List<?> stored ? stored : java.util.List.of();
		return () -> list.stream().map(codec::decode);
	}

	@FunctionalInterface
	public interface TypedList<T> {
		java.util.stream.Stream<T> method_71456();
	}

	public String method_71428(String key, String fallback) {
		return nbt.values.get(key) instanceof String value ? value : fallback;
	}

	public <T> Optional<T> method_71426(String key, Codec<T> codec) {
		return nbt.values.containsKey(key) ? Optional.of(codec.decode(nbt.values.get(key))) : Optional.empty();
	}
}
