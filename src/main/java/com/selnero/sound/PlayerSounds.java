package com.selnero.sound;

import net.minecraft.class_3414;

/** Player item-pickup sound (see {@code selnero:player_pickup_item}). */
public final class PlayerSounds {

	/**
	 * Registered when init() first loads this class.
	 */
	public static final class_3414 PICKUP_ITEM = ModSounds.register("player_pickup_item");

	private PlayerSounds() {
	}

	/** Loads the class so the static fields get registered. */
	public static void init() {
	}
}
