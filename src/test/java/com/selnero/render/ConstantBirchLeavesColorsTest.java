/*
 * Checks the block colour provider registered for the mod's birch leaves. Every hue the leaves can
 * carry is placed in turn, and the colour for tint index 0 must equal that hue's ARGB value. Tint
 * index 1 must give the same fixed colour for every hue.
 */
package com.selnero.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnero.TestHost;
import com.selnero.block.ModBlocks;
import com.selnero.block.custom.ConstantBirchLeavesBlock;
import com.selnero.block.custom.ConstantBirchLeavesBlock.BirchAutumnHue;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_322;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

class ConstantBirchLeavesColorsTest {
	@Test
	void leavesAreTintedByTheirHue() {
		class_3218 level = TestHost.server().method_3847(MinecraftServer.OVERWORLD);
		class_2338 pos = new class_2338(0, 70, 0);
		for (BirchAutumnHue hue : BirchAutumnHue.values()) {
			level.method_8652(pos, ModBlocks.CONSTANT_BIRCH_LEAVES.method_9564().method_11657(ConstantBirchLeavesBlock.HUE, hue), 3);
			class_2680 state = level.method_8320(pos);
			// The provider is looked up from the placed block each pass, so the test checks
			// whatever the registry holds for that block, not a local instance.
			class_322 provider = ColorProviderRegistry.BLOCK.get(state.method_26204());
			assertEquals(hue.tintArgb(), provider.method_1697(state, level, pos, 0));
			// Tint index 1 ignores the hue property, and every hue must give 0xFF80A755.
			assertEquals(0xFF80A755, provider.method_1697(state, level, pos, 1));
		}
	}
}
