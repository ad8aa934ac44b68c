package com.selnero.entity.util.stateutil;

/**
 * A mob that lives in a den and may return to it.
 */
public interface DenDweller extends Tetherable {

    /** True when this creature should return to its den. */
    boolean shouldReturnHome();
}
