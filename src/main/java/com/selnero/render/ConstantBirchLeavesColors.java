/*
 * Registers a block color provider that tints the constant birch leaves from their HUE block-state
 * property rather than from the biome. The provider is attached only to
 * ModBlocks.CONSTANT_BIRCH_LEAVES, and no tint applies until register() has run.
 */
package com.selnero.render;

import com.selnero.block.ModBlocks;
import com.selnero.block.custom.ConstantBirchLeavesBlock;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_322;

/**
 * Dynamic leaf tint from {@link ConstantBirchLeavesBlock#HUE} (RGB), no vanilla biome palette.
 */
@Environment(EnvType.CLIENT)
public final class ConstantBirchLeavesColors {

    /**
     * Fallback tint for non-zero tint indices and other blocks.
     */
    private static final int VANILLA_BIRCH = 0xFF80A755;

    private ConstantBirchLeavesColors() {
    }

    public static void register() {
        class_322 colorProvider =
                (state, level, pos, tintIndex) -> {
                    if (tintIndex != 0) {
                        return VANILLA_BIRCH;
                    }
                    if (!state.method_27852(ModBlocks.CONSTANT_BIRCH_LEAVES)) {
                        return VANILLA_BIRCH;
                    }
                    return state.method_11654(ConstantBirchLeavesBlock.HUE).tintArgb();
                };
        ColorProviderRegistry.BLOCK.register(
                colorProvider,
                ModBlocks.CONSTANT_BIRCH_LEAVES
        );
    }
}
