// Stand-in for Minecraft's atmospheric fog modifier: the open-air fog, from the render distance.
package net.minecraft;

public class class_11398 {
	public void method_42591(class_7285 fogData, class_1297 entity, class_2338 pos, class_638 level, float renderDistanceBlocks, class_9779 tickCounter) {
		fogData.field_60582 = renderDistanceBlocks * 0.75f;
		fogData.field_60584 = renderDistanceBlocks;
		fogData.field_60099 = renderDistanceBlocks;
		fogData.field_60100 = renderDistanceBlocks * 2.0f;
	}
}
