package com.selnero;

import net.fabricmc.api.ClientModInitializer;

public class SelneroClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	}
}
