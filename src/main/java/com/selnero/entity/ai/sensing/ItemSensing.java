package com.selnero.entity.ai.sensing;

import java.util.function.Predicate;

import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1799;

/**
 * Finds items lying near a mob.
 */
public final class ItemSensing {
    private ItemSensing() {
    }

    /** The nearest live item entity within range whose stack passes the filter, or null. */
    public static class_1542 findNearestItem(class_1308 mob, double range, Predicate<class_1799> filter) {
        class_1542 nearest = null;
        double nearestDistSq = range * range;
        for (class_1542 item : mob.method_73183().method_8390(class_1542.class, mob.method_5829().method_1014(range),
                item -> item.method_5805() && filter.test(item.method_6983()))) {
            double distSq = mob.method_5858(item);
            if (distSq <= nearestDistSq) {
                nearest = item;
                nearestDistSq = distSq;
            }
        }
        return nearest;
    }
}
