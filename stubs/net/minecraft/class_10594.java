// Stand-in for Minecraft's flower bed block: a low plant.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_10594 extends class_2261 {
	public class_10594(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public MapCodec<class_10594> method_53969() {
		return null;
	}
}
