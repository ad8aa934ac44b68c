/*
 * Holds seven class_3414 constants for The Constant's music, each built by ModSounds.register from
 * its id when the class initializes; ConstantRealmMusicManager plays all but MUSIC_MENU_DST, and
 * the empty init only forces that initialization.
 */
package com.selnero.sound;

import net.minecraft.class_3414;

/** Music and stingers for The Constant. */
public final class ConstantRealmSounds {

	public static final class_3414 MUSIC_DAWN = ModSounds.register("music_dawn");
	public static final class_3414 MUSIC_DUSK = ModSounds.register("music_dusk");
	public static final class_3414 MUSIC_FALL_BOSS = ModSounds.register("music_fall_boss");
	public static final class_3414 MUSIC_FALL_DANGER = ModSounds.register("music_fall_danger");
	public static final class_3414 MUSIC_FALL_DANGER_BED = ModSounds.register("music_fall_danger_bed");
	public static final class_3414 MUSIC_FALL_WORK = ModSounds.register("music_fall_work");
	public static final class_3414 MUSIC_MENU_DST = ModSounds.register("music_menu_dst");

	/**
	 * Private, so the class only ever serves as a holder of constants.
	 */
	private ConstantRealmSounds() {
	}

	/** Loads the class so the static fields get registered. */
	public static void init() {
	}
}
