package com.selnero;

import com.selnero.sound.ModSounds;

import net.fabricmc.api.ModInitializer;

public class Selnero implements ModInitializer {

	@Override
	public void onInitialize() {
		ModSounds.registerSounds();
	}
}
