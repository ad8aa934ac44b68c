// Stand-in for Minecraft's FlowerBlock: a plant with the effects it gives a suspicious stew.
package net.minecraft;

import java.util.List;

import com.mojang.serialization.MapCodec;

public class class_2356 extends class_2261 {
	protected static final MapCodec<class_9298> field_46354 = new MapCodec<>();
	private final class_9298 stewEffects;

	public class_2356(class_6880<class_1291> stewEffect, float effectDuration, class_4970.class_2251 settings) {
		this(new class_9298(List.of(stewEffect)), settings);
	}

	public class_2356(class_9298 stewEffects, class_4970.class_2251 settings) {
		super(settings);
		this.stewEffects = stewEffects;
	}

	public class_9298 method_53233() {
		return stewEffects;
	}
}
