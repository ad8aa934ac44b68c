package com.selnero.entity.util.stateutil;

import net.minecraft.class_1799;
import net.minecraft.class_3414;

/**
 * A mob that eats: the sound it makes, whether it is eating and what.
 */
public interface Eater {

    class_3414 getEatingSound();

    void setEating(boolean eating);

    void setEatingItem(class_1799 stack);
}
