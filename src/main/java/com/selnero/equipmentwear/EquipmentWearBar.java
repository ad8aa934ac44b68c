package com.selnero.equipmentwear;

import net.minecraft.class_1799;
import net.minecraft.class_3532;

/**
 * Utility class for rendering a durability-style wear bar on
 * equipment items.
 *
 * <p>The bar colour runs from green (unworn) through yellow to red
 * (worn out), with saturation and brightness fixed at 1.0.</p>
 */
public final class EquipmentWearBar {

    private EquipmentWearBar() {}

    /**
     * Returns true when the stack should show a wear bar. The bar is
     * only visible once at least one tick of wear has occurred and the
     * item has a wear config.
     */
    public static boolean shouldShowBar(class_1799 stack) {
        // Unregistered items never show a bar, and neither do registered items with zero wear.
        if (!EquipmentWearRegistry.wearsOn(stack.method_7909())) return false;
        return EquipmentWearData.getTicksWorn(stack) > 0;
    }

    /**
     * Width in pixels (0–13) of the filled portion of the wear bar.
     * Returns {@code 13} when the item is unworn and {@code 0}
     * when it's about to break.
     */
    public static int barWidth(class_1799 stack) {
        EquipmentWearRegistry.WearConfig config = EquipmentWearRegistry.get(stack.method_7909());
        if (config == null) return 0;
        int max = config.maxWearTicks();
        // Guards the division below.
        if (max <= 0) return 0;
        int worn = EquipmentWearData.getTicksWorn(stack);
        // Example: max 120000, worn 60000 gives 13 − 6.5 = 6.5, which rounds to 7. The clamp
        // covers wear beyond max.
        return class_3532.method_15340(Math.round(13.0F - (worn * 13.0F / max)), 0, 13);
    }

    /**
     * RGB colour for the wear bar — interpolates from green (unworn)
     * through yellow to red (worn out).
     */
    public static int barColor(class_1799 stack) {
        EquipmentWearRegistry.WearConfig config = EquipmentWearRegistry.get(stack.method_7909());
        // Items with no wear config get a plain white bar.
        if (config == null) return 0xFFFFFFFF;
        int max = config.maxWearTicks();
        // The remaining fraction becomes the hue: 1 gives 1/3 (green), 0.5 gives 1/6 (yellow), 0
        // gives red.
        float remainingFraction = Math.max(0.0F, ((float) max - EquipmentWearData.getTicksWorn(stack)) / max);
        return class_3532.method_15369(remainingFraction / 3.0F, 1.0F, 1.0F);
    }
}
