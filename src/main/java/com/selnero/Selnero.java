package com.selnero;

import com.selnero.event.PlayerDeathHandler;
import com.selnero.sound.ModSounds;
import com.selnero.status.sanity.CharlieAttackListener;
import com.selnero.status.sanity.SanityComponents;

import net.fabricmc.api.ModInitializer;

public class Selnero implements ModInitializer {

	@Override
	public void onInitialize() {
		ModSounds.registerSounds();
		PlayerDeathHandler.register();
		CharlieAttackListener.register();
		SanityComponents.registerAuraTick();
	}
}
