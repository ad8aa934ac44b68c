// Stand-in for Minecraft's OverlayTexture.
package net.minecraft;

public final class class_4608 {
	public static final int field_21444 = 10 << 16;
	/** Tinted red, as a hurt entity is drawn. */
	public static final int HURT = 3 << 16;

	private class_4608() {
	}
}
