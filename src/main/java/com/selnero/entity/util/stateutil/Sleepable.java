package com.selnero.entity.util.stateutil;

/**
 * A mob that can fall asleep and wake.
 */
public interface Sleepable {

    boolean isAsleep();

    void setAsleep(boolean asleep);
}
