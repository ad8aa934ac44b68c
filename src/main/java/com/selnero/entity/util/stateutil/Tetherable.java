package com.selnero.entity.util.stateutil;

import com.selnero.entity.component.HomeTetherComponent;

import net.minecraft.class_2338;

/**
 * A mob tied to a home position.
 */
public interface Tetherable {

    HomeTetherComponent getTether();

    void setHomePos(class_2338 pos);

    /** True while the mob has a home to go back to. */
    boolean method_18410();
}
