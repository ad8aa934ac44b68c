// Stand-in for Minecraft's ParticleUtil.
package net.minecraft;

public final class class_5945 {
	private class_5945() {
	}

	/** Spawns the particle at a random spot just below the block. */
	public static void method_49099(class_1937 level, class_2338 pos, class_5819 random, class_2394 effect) {
		level.method_8406(effect, pos.method_10263() + random.method_43057(), pos.method_10264() - 0.05, pos.method_10260() + random.method_43057(), 0, 0, 0);
	}
}
