// Stand-in for Minecraft's AbstractSoundInstance: a sound's event, category, volume, pitch, looping and position.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
	protected final class_3414 sound;
	protected final class_3419 field_5447;
	protected float field_5442 = 1.0f;
	protected float field_5441 = 1.0f;
	protected boolean field_5446;
	protected boolean field_18936;
	protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;
	protected double field_5439;
	protected double field_5450;
	protected double field_5449;

	/**
	 * The random source is ignored here, whereas Minecraft's instance keeps it for choosing sound
	 * variants.
	 */
	protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
		this.sound = sound;
		this.field_5447 = category;
	}

	@Override
	public class_2960 method_4775() {
		return sound.id();
	}

	@Override
	public class_3419 method_4774() {
		return field_5447;
	}

	public float method_4781() {
		return field_5442;
	}

	public boolean method_4786() {
		return field_5446;
	}
}
