// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public final class class_2398 {
	/** Falling leaves tinted with a colour. */
	public static final class_2396<class_9381> field_55880 = new class_2396<>("tinted_leaves");
	/** Bits of a block, drawn with its state's texture. */
	public static final class_2396<class_2388> field_11217 = new class_2396<>("block");

	private class_2398() {
	}
}
