/*
 * Maps a freshness score to one of four stages, each carrying a lowercase serialized name and an
 * int color.
 */
package com.selnero.rotting;

import net.minecraft.class_3542;

/**
 * Perish stage 100 -> 0
 * above 50 -> Fresh
 * above 20 -> Stale
 * above 0 -> Rotten
 * 0 -> Spoiled
 */
public enum PerishStage implements class_3542 {
    FRESH("fresh", 0xFF00AA00),
    STALE("stale", 0xFFFF8C00),
    ROTTEN("rotten", 0xFFFF0000),
    SPOILED("spoiled", 0xFF8B0000);

    private final String name;
    private final int color;

    PerishStage(String name, int color) {
        this.name = name;
        this.color = color;
    }

    @Override
    public String method_15434() {
        return name;
    }

    public int getColor() {
        return color;
    }

    /**
     * The thresholds are strict: 50 gives STALE, 20 gives ROTTEN, 0.01 gives ROTTEN, and 0 or
     * below gives SPOILED, which matches PerishData.isSpoiled.
     */
    public static PerishStage fromFreshness(float freshness) {
        if (freshness > 50) return FRESH;
        if (freshness > 20) return STALE;
        if (freshness > 0) return ROTTEN;
        return SPOILED;
    }
}
