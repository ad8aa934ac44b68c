// Stand-in for Minecraft's StayAboveWaterTask: while the mob touches water it now and then heads upward.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

public class class_4125<T extends class_1308> extends class_4097<T> {
	private final float chance;

	public class_4125(float chance) {
		super(ImmutableMap.of());
		this.chance = chance;
	}

	@Override
	protected boolean method_18919(class_3218 level, T mob) {
		return mob.method_5799();
	}

	@Override
	protected boolean method_18927(class_3218 level, T mob, long time) {
		return mob.method_5799();
	}

	/** The stand-in's mobs do not jump: the move control is told to go a block up instead. */
	@Override
	protected void method_18924(class_3218 level, T mob, long time) {
		if (mob.method_59922().method_43057() < chance) {
			mob.method_5962().method_6239(mob.method_23317(), mob.method_23318() + 1.0, mob.method_23321(), 1.0);
		}
	}
}
