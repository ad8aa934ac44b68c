package com.selnero.block.util;

import net.minecraft.class_10225;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_5819;

/**
 * Neighbor-update helper for plants that require proper soil.
 * When the block below changes, verify soil is still valid and break if not.
 */
public class PlantUpdate {
    private PlantUpdate() {}

    public static class_2680 updateShapeOrBreak(class_2680 state, class_4538 world,
                                                class_10225 scheduledTickAccess,
                                                class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState,
                                                class_5819 random, class_2680 currentShape) {
        // Only an update from the block below triggers the soil check. Updates from other sides
        // keep currentShape.
        if (direction == class_2350.field_11033) {
            // Parent already computed currentShape; we just consult survival check.
            if (!PlantSurvival.canSurviveOnSoil(state, world, pos)) {
                // Returning air removes the plant.
                return class_2246.field_10124.method_9564();
            }
        }
        return currentShape;
    }
}
