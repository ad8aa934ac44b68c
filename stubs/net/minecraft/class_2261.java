// Stand-in for Minecraft's PlantBlock: a plant that breaks when it can no longer stand where it is.
package net.minecraft;

public class class_2261 extends class_2248 {
	protected class_2261(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	protected class_2680 method_9559(class_2680 state, class_4538 level, class_10225 tickAccess, class_2338 pos, class_2350 direction,
			class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		return method_9558(state, level, pos) ? state : class_2246.field_10124.method_9564();
	}
}
