// Stand-in for Minecraft's LightmapTextureManager: packed block and sky light, and the lightmap's uniforms written each frame (ambient light, then the sky factor, then the block factor).
package net.minecraft;

import com.mojang.blaze3d.buffers.Std140Builder;

public class class_765 {
	private Std140Builder uniforms = new Std140Builder();

	/** The packed light with its block light raised to at least the given level. */
	public static int method_62228(int packedLight, int minBlockLight) {
		int block = Math.max((packedLight & 0xFFFF) >> 4, minBlockLight);
		return (packedLight & 0xFFFF0000) | block << 4;
	}

	public void method_3313(float tickProgress) {
		class_638 level = class_310.method_1551().field_1687;
		long time = level == null ? 0 : Math.floorMod(level.method_8532(), 24000L);
		float daylight = (float) Math.max(0.0, Math.min(1.0, 0.5 + Math.cos(2.0 * Math.PI * time / 24000.0)));
		uniforms = new Std140Builder();
		uniforms.putFloat(0.0f).putFloat(0.2f + 0.8f * daylight).putFloat(1.5f);
	}

	/** The uniforms of the last update. */
	public Std140Builder uniforms() {
		return uniforms;
	}
}
