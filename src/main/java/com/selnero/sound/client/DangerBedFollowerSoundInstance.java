/*
 * Plays a bed track whose volume each tick is bedPeakVolume times the main danger layer's
 * current-to-peak volume ratio, and stops itself once that layer has stopped.
 */
package com.selnero.sound.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Bed music layer whose volume stays proportional to the main danger layer.
 */
@Environment(EnvType.CLIENT)
public final class DangerBedFollowerSoundInstance extends class_1101 {

	private final FadingMusicSoundInstance mainLayer;
	private final float mainPeakVolume;
	private final float bedPeakVolume;

	public DangerBedFollowerSoundInstance(class_3414 bedEvent, FadingMusicSoundInstance mainLayer,
			float mainPeakVolume, float bedPeakVolume, boolean looping) {
		super(bedEvent, class_3419.field_15253, class_1113.method_43221());
		this.mainLayer = mainLayer;
		this.mainPeakVolume = mainPeakVolume;
		this.bedPeakVolume = bedPeakVolume;
		this.field_5442 = bedPeakVolume;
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
		// Stops via method_24876 as soon as the main layer reports method_4793, so the bed never
		// outlives it.
		if (mainLayer.method_4793()) {
			method_24876();
			return;
		}
		// Guards a near-zero peak; e.g. main at 0.425 of 0.85 gives 0.5, so the bed plays 0.1 ×
		// 0.5 = 0.05.
		float ratio = mainPeakVolume > 1.0e-3f ? mainLayer.fadeVolume() / mainPeakVolume : 0f;
		if (ratio < 0f) {
			ratio = 0f;
		}
		this.field_5442 = bedPeakVolume * ratio;
	}
}
