// Stand-in for Minecraft's Codecs.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_5699 {
	private class_5699() {
	}

	public static Codec<Float> method_65311(float min, float max) {
		// Min and max are ignored here, unlike Minecraft, which rejects values outside them.
		return Codec.FLOAT;
	}
}
