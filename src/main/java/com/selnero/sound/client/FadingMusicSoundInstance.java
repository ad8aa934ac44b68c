package com.selnero.sound.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Client music layer with optional loop and smooth fade-out (volume fades to zero, then stops).
 */
@Environment(EnvType.CLIENT)
public final class FadingMusicSoundInstance extends class_1101 {

	/**
	 * Both the start volume and the level cancelFade restores; each fade step is a fixed fraction
	 * of it.
	 */
	private final float peakVolume;
	private boolean fadingOut;
	/** Fraction of the peak volume removed per tick (full fade over ~60 ticks). */
	private static final float FADE_STEP = 1f / 60f;

	public FadingMusicSoundInstance(class_3414 event, float volume, boolean looping) {
		super(event, class_3419.field_15253, class_1113.method_43221());
		this.peakVolume = volume;
		this.field_5442 = volume;
		this.field_5441 = 1.0f;
		this.field_5446 = looping;
		this.field_18936 = true;
		this.field_5440 = class_1113.class_1114.field_5478;
		this.field_5439 = 0.0;
		this.field_5450 = 0.0;
		this.field_5449 = 0.0;
	}

	@Override
	public void method_16896() {
		if (fadingOut) {
			// Each tick removes peak/60; with peak 0.9 that is 0.015, reaching 0.015 after 59
			// ticks, which is under 0.02, so the sound stops.
			this.field_5442 -= FADE_STEP * peakVolume;
			if (this.field_5442 <= 0.02f) {
				this.method_24876();
			}
		}
	}

	public void beginFadeOut() {
		this.fadingOut = true;
	}

	/**
	 * Jumps back to full volume at once, with no fade-in.
	 */
	public void cancelFade() {
		this.fadingOut = false;
		this.field_5442 = peakVolume;
	}

	/**
	 * Current volume, read by the bed layer to keep its level in proportion.
	 */
	float fadeVolume() {
		return this.field_5442;
	}
}
