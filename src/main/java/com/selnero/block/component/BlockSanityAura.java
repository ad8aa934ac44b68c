package com.selnero.block.component;

import net.minecraft.class_1297;
import net.minecraft.class_2338;

// Sanity aura of a block source, falling off with squared distance
public class BlockSanityAura {
    public static final double SANITY_EFFECT_RANGE = 20.0;
    /**
     * Must equal SANITY_EFFECT_RANGE squared (20 * 20 = 400).
     */
    public static final double SANITY_EFFECT_RANGE_SQ = 400.0;
    private final double aura;
    /**
     * Null means the default 20-block cutoff is used.
     */
    private Double maxDistSq = null;

    public BlockSanityAura(double aura) {
        this.aura = aura;
    }

    public void setMaxDistSq(double maxDistSq) {
        this.maxDistSq = maxDistSq;
    }

    // Sanity delta felt by the observer from the block centre at (sourcePos + 0.5); zero when out of range
    public double getAura(class_1297 observer, class_2338 sourcePos) {
        double distSq = observer.method_5649(sourcePos.method_10263() + 0.5, sourcePos.method_10264() + 0.5, sourcePos.method_10260() + 0.5);
        double checkDist = maxDistSq != null ? maxDistSq : SANITY_EFFECT_RANGE_SQ;
        if (distSq > checkDist) return 0.0;
        // The 1.0 floor caps the magnitude at the raw aura within one block. For example, aura
        // -5/12 at distSq 4 gives -5/48.
        return aura / Math.max(1.0, distSq);
    }
}
