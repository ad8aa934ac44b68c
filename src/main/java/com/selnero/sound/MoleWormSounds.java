/*
 * Creates eight mole-worm class_3414 constants through ModSounds.register as the class
 * initializes; MoleWormSoundManager plays JUMP, DIG, EMERGE, SNIFF and PICKUP when the worm's
 * animation state changes.
 */
package com.selnero.sound;

import net.minecraft.class_3414;

public class MoleWormSounds {

	public static final class_3414 MOLE_WORM_DEATH = ModSounds.register("mole_worm_death");
	public static final class_3414 MOLE_WORM_DIG = ModSounds.register("mole_worm_dig");
	public static final class_3414 MOLE_WORM_EMERGE = ModSounds.register("mole_worm_emerge");
	public static final class_3414 MOLE_WORM_HURT = ModSounds.register("mole_worm_hurt");
	public static final class_3414 MOLE_WORM_JUMP = ModSounds.register("mole_worm_jump");
	public static final class_3414 MOLE_WORM_PICKUP = ModSounds.register("mole_worm_pickup");
	public static final class_3414 MOLE_WORM_SNIFF = ModSounds.register("mole_worm_sniff");
	public static final class_3414 MOLE_WORM_TRAVEL = ModSounds.register("mole_worm_travel");

	/**
	 * Has no body; the call from ModSounds.registerSounds loads the class, which runs the field
	 * initializers above.
	 */
	public static void init() {

	}
}
