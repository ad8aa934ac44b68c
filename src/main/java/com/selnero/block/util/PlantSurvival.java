package com.selnero.block.util;

import com.selnero.block.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4538;

/**
 * Helper for checking if plants can survive on proper soil.
 */
public class PlantSurvival {
    private PlantSurvival() {}

    /**
     * Soil blocks most plants can grow on, matched by block identity only.
     */
    private static boolean isCommonPlantSoil(class_2248 b) {
        // Matched by block identity, so other blocks never count, even ones sharing a tag or a
        // subclass.
        return b == class_2246.field_10566
            || b == class_2246.field_10219
            || b == ModBlocks.FOREST_TURF
            || b == class_2246.field_10362
            || b == class_2246.field_10520
            || b == class_2246.field_10253
            || b == ModBlocks.DECIDUOUS_TURF
            || b == ModBlocks.GRASS_TURF
            || b == ModBlocks.SINKHOLE_TURF
            || b == ModBlocks.SAVANA_TURF
            || b == ModBlocks.TURF_MUD
            || b == class_2246.field_28685;
    }

    /** True if the block below is common plant soil. */
    public static boolean canSurviveOnSoil(class_2680 state, class_4538 world, class_2338 pos) {
        // Only the block directly below is read; the plant's own state is not consulted.
        class_2338 below = pos.method_10074();
        class_2680 soil = world.method_8320(below);
        return isCommonPlantSoil(soil.method_26204());
    }

    /**
     * Flower beds: {@link #isCommonPlantSoil} plus marsh, desert, rocky and cave rocky turf.
     */
    public static boolean canSurviveOnFlowerBedSoil(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        class_2680 soil = world.method_8320(below);
        class_2248 b = soil.method_26204();
        // Flower beds accept all common soil plus four turfs, so a plant that is valid here may
        // still fail canSurviveOnSoil.
        return isCommonPlantSoil(b)
            || b == ModBlocks.MARSH_TURF
            || b == ModBlocks.TURF_DESERT
            || b == ModBlocks.TURF_ROCKY
            || b == ModBlocks.TURF_CAVE_ROCKY;
    }
}
