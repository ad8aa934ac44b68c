package com.selnero.rotting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Registry for perishable items with their perish times
 * Perish ticks is the number of server ticks for total perishability (100 freshness -> 0)
 */
public class PerishRegistry {
    /**
     * Keyed by item, so a second register call for the same item replaces the earlier config.
     */
    private static final Map<class_1792, PerishConfig> PERISH_ITEMS = new HashMap<>();

    /**
     * perishTicks must be positive. The tick handler divides 100 by it, so 0 gives infinity and
     * spoils the stack on its first decay tick.
     */
    public static void register(class_1792 item, int perishTicks, class_1799 spoiledItem) {
        PERISH_ITEMS.put(item, new PerishConfig(perishTicks, spoiledItem));
    }

    public static void register(class_1792 item, int perishTicks) {
        // A null spoiled item means spoiled stacks are removed rather than replaced.
        register(item, perishTicks, null);
    }

    public static boolean isPerishable(class_1792 item) {
        return PERISH_ITEMS.containsKey(item);
    }

    /**
     * Returns null for items that were never registered.
     */
    public static PerishConfig getConfig(class_1792 item) {
        return PERISH_ITEMS.get(item);
    }

    public static class PerishConfig {
        private final int perishTicks;
        private final class_1799 spoiledItem;

        public PerishConfig(int perishTicks, class_1799 spoiledItem) {
            this.perishTicks = perishTicks;
            this.spoiledItem = spoiledItem;
        }

        public int getPerishTicks() {
            return perishTicks;
        }

        public class_1799 getSpoiledItem() {
            return spoiledItem;
        }

        /**
         * Null and empty stacks both count as having no replacement.
         */
        public boolean hasSpoiledItem() {
            return spoiledItem != null && !spoiledItem.method_7960();
        }
    }
}
