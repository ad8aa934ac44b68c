// Stand-in for Minecraft's EntityTrackingSoundInstance: a sound that follows an entity until it is gone.
package net.minecraft;

public class class_1106 extends class_1101 {
	private final class_1297 entity;

	public class_1106(class_3414 sound, class_3419 category, float volume, float pitch, class_1297 entity, long seed) {
		// Ignores seed, unlike Minecraft, which seeds the sound's random with it.
		super(sound, category, class_1113.method_43221());
		this.field_5442 = volume;
		this.field_5441 = pitch;
		this.entity = entity;
		field_5439 = entity.method_23317();
		field_5450 = entity.method_23318();
		field_5449 = entity.method_23321();
	}

	@Override
	public void method_16896() {
		if (entity.method_31481()) {
			method_24876();
			return;
		}
		field_5439 = entity.method_23317();
		field_5450 = entity.method_23318();
		field_5449 = entity.method_23321();
	}
}
