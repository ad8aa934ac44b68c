package com.selnero.client.fog;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_7924;

/**
 * How much of the cemetery forest lies around a spot, for its thick fog.
 */
@Environment(EnvType.CLIENT)
public final class CemeteryBiomeInfluence {
    public static final class_5321<class_1959> CEMETERY_FOREST = class_5321.method_29179(class_7924.field_41236,
            class_2960.method_60655("selnero", "cemetery_forest"));
    /** Columns are sampled every STEP blocks out to RADIUS blocks each way: 25 samples. */
    private static final int RADIUS = 8;
    private static final int STEP = 4;

    private CemeteryBiomeInfluence() {
    }

    /**
     * The share of sampled columns around the block that are cemetery forest: 0 away from it, 1
     * deep inside, rising smoothly across its border.
     */
    public static float cemeterySpatialWeight(class_638 level, class_2338 pos) {
        int inside = 0;
        int total = 0;
        for (int dx = -RADIUS; dx <= RADIUS; dx += STEP) {
            for (int dz = -RADIUS; dz <= RADIUS; dz += STEP) {
                total++;
                if (level.method_23753(pos.method_10069(dx, 0, dz)).method_40225(CEMETERY_FOREST)) {
                    inside++;
                }
            }
        }
        return inside / (float) total;
    }
}
