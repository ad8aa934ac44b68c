package com.selnero.block.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1935;
import net.minecraft.class_8567;

/**
 * Plant drop logic:
 * - If shovel is used: plant always drops its own block we select, harvestables also drop their item.
 * - Otherwise: plant drops its own bundle (or custom alt drop).
 */
public final class PlantDropHelper {
    private PlantDropHelper() {}

    /**
     * Builds the "drops" for a plant based on whether we used a shovel, whether the block has harvestables,
     * and which item/count to drop for shovel vs non-shovel.
     */
    public static List<class_1799> getDrops(
            class_8567.class_8568 params,
            boolean hasHarvestables,
            class_1935 shovelMainDrop,
            int shovelMainCount,
            class_1935 harvestablesDrop,
            int harvestablesCount,
            class_1935 nonShovelMainDrop,
            int nonShovelMainCount) {
        List<class_1799> drops = new ArrayList<>();
        // The tool may be absent. isShovel returns false for null, which leads to the non-shovel
        // drop.
        class_1799 tool = params.method_51876(class_181.field_1229);
        boolean usedShovel = UsedShovel.isShovel(tool);

        if (usedShovel) {
            // Added without the null and count checks that the other two drops get.
            drops.add(new class_1799(shovelMainDrop, shovelMainCount));
            // Harvestables drop only with a shovel. Without one, a null item or a count of 0 or
            // less yields an empty list.
            if (hasHarvestables && harvestablesDrop != null && harvestablesCount > 0) {
                drops.add(new class_1799(harvestablesDrop, harvestablesCount));
            }
        } else {
            if (nonShovelMainDrop != null && nonShovelMainCount > 0) {
                drops.add(new class_1799(nonShovelMainDrop, nonShovelMainCount));
            }
        }

        return drops;
    }
}
