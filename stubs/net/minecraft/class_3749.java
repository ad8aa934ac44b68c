// Stand-in for Minecraft's LanternBlock: standing, or hanging when placed under a block.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_3749 extends class_2248 {
	public static final class_2746 field_16545 = class_2746.method_11825("hanging");
	public static final class_2746 field_26441 = class_2746.method_11825("waterlogged");

	public class_3749(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public MapCodec<? extends class_3749> method_53969() {
		return null;
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// Picks hanging from the clicked face alone, without Minecraft's check that the spot can
		// hold the lantern or its waterlogged setting.
		return method_9564().method_11657(field_16545, context.method_8038() == class_2350.field_11033);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_16545, field_26441);
	}
}
