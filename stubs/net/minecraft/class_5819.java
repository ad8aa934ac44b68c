// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
	/**
	 * Unseeded here, unlike Minecraft's Random, which can take a seed.
	 */
	private final Random random = new Random();

	public int method_43048(int bound) {
		return random.nextInt(bound);
	}

	public double method_43058() {
		return random.nextDouble();
	}

	public long method_43055() {
		return random.nextLong();
	}

	public float method_43057() {
		return random.nextFloat();
	}
}
