package com.selnero.entity.util.stateutil;

import net.minecraft.class_1308;

/**
 * Implemented by a block entity that acts as a den for a dweller mob.
 */
public interface DenBlockEntity {

    /** Called when an occupant mob has returned to this den. */
    void occupantReturned(class_1308 occupant);
}
