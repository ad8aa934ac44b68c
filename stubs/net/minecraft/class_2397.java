// Stand-in for Minecraft's LeavesBlock: now and then a leaf falls below it.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2397 extends class_2248 {
	protected final float field_55773;

	public class_2397(float leafParticleChance, class_4970.class_2251 settings) {
		super(settings);
		this.field_55773 = leafParticleChance;
	}

	@Override
	public abstract MapCodec<? extends class_2397> method_53969();

	@Override
	public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
		// Minecraft also drips rain and sheds no leaf over full tops.
		if (random.method_43057() < field_55773) {
			method_67234(level, pos, random);
		}
	}

	protected abstract void method_67234(class_1937 level, class_2338 pos, class_5819 random);
}
