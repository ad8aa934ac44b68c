/*
 * Holds one player's tech level as a single mutable int that starts at 0. It is saved and loaded
 * through CODEC.
 */
package com.selnero.crafting;

import com.mojang.serialization.Codec;

/**
 * A player's tech level, raised by standing near a research lab.
 */
public class KnowledgeComponents {
    /**
     * It is stored as a bare integer. Loading uses the private constructor, and saving reads the
     * level back out.
     */
    public static final Codec<KnowledgeComponents> CODEC = Codec.INT.xmap(KnowledgeComponents::new, KnowledgeComponents::getTechLevel);

    private int techLevel;

    public KnowledgeComponents() {
        this(0);
    }

    private KnowledgeComponents(int techLevel) {
        this.techLevel = techLevel;
    }

    public int getTechLevel() {
        return techLevel;
    }

    public void setTechLevel(int techLevel) {
        this.techLevel = techLevel;
    }
}
