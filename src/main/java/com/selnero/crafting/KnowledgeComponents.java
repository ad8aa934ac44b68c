package com.selnero.crafting;

/**
 * A player's tech level, raised by standing near a research lab.
 */
public class KnowledgeComponents {
    private int techLevel;

    public int getTechLevel() {
        return techLevel;
    }

    public void setTechLevel(int techLevel) {
        this.techLevel = techLevel;
    }
}
