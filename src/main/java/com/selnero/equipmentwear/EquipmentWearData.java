package com.selnero.equipmentwear;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Per-stack NBT wear counter stored under
 * {@code minecraft:custom_data} component → {@code EquipmentWear}
 * → {@code Ticks}.
 *
 * <p>The tick counter increments each server tick while the item is
 * equipped. When it reaches the {@code maxWearTicks} value from
 * {@link EquipmentWearRegistry}, the item is destroyed.</p>
 */
public final class EquipmentWearData {

    private static final String ROOT = "EquipmentWear";
    private static final String TICKS = "Ticks";

    private EquipmentWearData() {}

    /** Returns the accumulated wear ticks, or 0 when the compound is absent. */
    public static int getTicksWorn(class_1799 stack) {
        // The default is empty custom data, so the result is never null.
        class_9279 customData = stack.method_58695(
            class_9334.field_49628, class_9279.field_49302);
        if (customData.method_57458()) {
            return 0;
        }
        class_2487 root = customData.method_57461();
        if (!root.method_10545(ROOT)) {
            return 0;
        }
        // A missing Ticks entry reads as 0.
        return root.method_68568(ROOT).method_68083(TICKS, 0);
    }

    /** Sets the wear-tick counter to {@code ticks} (at least 0) on {@code stack}. */
    public static void setTicksWorn(class_1799 stack, int ticks) {
        // Negative input is stored as 0.
        final int clamped = Math.max(0, ticks);
        class_9279.method_57452(class_9334.field_49628, stack, compound -> {
            class_2487 wear = compound.method_68568(ROOT);
            wear.method_10569(TICKS, clamped);
            // The compound is put back under ROOT after editing, so the counter is saved whether
            // or not EquipmentWear already existed.
            compound.method_10566(ROOT, wear);
        });
    }
}
