// Stand-in for Minecraft's PositionedSoundInstance: a sound played once, at a place in the world or not placed.
package net.minecraft;

public class class_1109 extends class_1102 {
	private class_1109(class_3414 sound, class_3419 category, float volume, float pitch) {
		super(sound, category, class_1113.method_43221());
		this.field_5442 = volume;
		this.field_5441 = pitch;
		this.field_5440 = class_1113.class_1114.field_5478;
	}

	/** A sound played once at a place in the world. */
	public class_1109(class_3414 sound, class_3419 category, float volume, float pitch, class_5819 random, double x, double y, double z) {
		super(sound, category, random);
		this.field_5442 = volume;
		this.field_5441 = pitch;
		this.field_5439 = x;
		this.field_5450 = y;
		this.field_5449 = z;
	}

	/** A piece of music at the volume. */
	public static class_1109 method_4759(class_3414 sound, float volume) {
		return new class_1109(sound, class_3419.field_15253, volume, 1.0f);
	}
}
