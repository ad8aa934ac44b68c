/*
 * Reads and writes a float freshness score kept in a PerishData compound, under the key Freshness,
 * inside an item stack's custom data. Reads fall back to 100 when the data or the compound is
 * missing. Writes clamp the score to 0 through 100 first and then edit the stack's data in place.
 * The decrease, stage, spoiled and initialize helpers all build on this read and write pair.
 */
package com.selnero.rotting;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Freshness data stored in an item stack's custom data.
 * Default Freshness: 100
 * above 50 -> Fresh
 * above 20 -> Stale
 * above 0 -> Rotten
 * 0 -> Spoiled
 */
public class PerishData {
    private static final String FRESHNESS_KEY = "Freshness";
    private static final String PERISH_TAG = "PerishData";

    public static float getFreshness(class_1799 stack) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        // Both early returns give 100, so a stack that was never tagged reads as fully fresh.
        if (customData.method_57458()) {
            return 100.0F;
        }

        class_2487 nbt = customData.method_57461();
        if (!nbt.method_10545(PERISH_TAG)) {
            return 100.0F;
        }

        class_2487 perishTag = nbt.method_68568(PERISH_TAG);
        return perishTag.method_66563(FRESHNESS_KEY, 100.0F);
    }

    public static void setFreshness(class_1799 stack, float freshness) {
        // Clamping keeps a decrease from going below 0: freshness 0.5 minus 1 is stored as 0, and
        // 120 is stored as 100.
        freshness = Math.max(0, Math.min(100, freshness));
        // The lambda needs an effectively final copy because freshness was reassigned above.
        final float finalFreshness = freshness;
        
        class_9279.method_57452(
            class_9334.field_49628,
            stack,
            nbt -> {
                class_2487 perishTag = nbt.method_68568(PERISH_TAG);
                perishTag.method_10548(FRESHNESS_KEY, finalFreshness);
                // Putting the compound back under PERISH_TAG stores it even when the stack had no
                // PerishData entry before.
                nbt.method_10566(PERISH_TAG, perishTag);
            }
        );
    }

    public static void decreaseFreshness(class_1799 stack, float amount) {
        setFreshness(stack, getFreshness(stack) - amount);
    }

    public static PerishStage getStage(class_1799 stack) {
        return PerishStage.fromFreshness(getFreshness(stack));
    }

    public static boolean isSpoiled(class_1799 stack) {
        return getFreshness(stack) <= 0;
    }

    public static void initializeFreshness(class_1799 stack) {
        setFreshness(stack, 100);
    }

    /**
     * getFreshness answers 100 for both untagged and full stacks, but this tells them apart; the
     * tick handler relies on it so each stack is initialized only once.
     */
    public static boolean hasPerishData(class_1799 stack) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        if (customData.method_57458()) {
            return false;
        }

        class_2487 nbt = customData.method_57461();
        return nbt.method_10545(PERISH_TAG);
    }
}
