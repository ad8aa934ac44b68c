/*
 * Provides the shared register helper and one entry point that initializes every sound-group class
 * so their static fields register.
 */
package com.selnero.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final String MOD_ID = "selnero";

	/**
	 * E.g. name "rabbit_hop" yields id selnero:rabbit_hop, used as both the registry key and the
	 * sound's id.
	 */
	static class_3414 register(String name) {
		class_2960 id = class_2960.method_60655(MOD_ID, name);
		return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
	}


    public static void registerSounds() {
        SpiderSounds.init();
        SanitySounds.init();
        RabbitSounds.init();
		MoleWormSounds.init();
		PigmanSounds.init();
		ConstantRealmSounds.init();
		PlayerSounds.init();
	}
}
