// Stand-in for Minecraft's LightmapTextureManager: packed block and sky light.
package net.minecraft;

public class class_765 {
	/** The packed light with its block light raised to at least the given level. */
	public static int method_62228(int packedLight, int minBlockLight) {
		int block = Math.max((packedLight & 0xFFFF) >> 4, minBlockLight);
		return (packedLight & 0xFFFF0000) | block << 4;
	}
}
