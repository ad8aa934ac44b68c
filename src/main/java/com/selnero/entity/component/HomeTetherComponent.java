package com.selnero.entity.component;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;

/**
 * A mob's home position, or none, saved with the mob.
 */
public class HomeTetherComponent {
    private class_2338 homePos;

    /**
     * The radii around home that the tether is built with; nothing reads them yet.
     */
    public HomeTetherComponent(double leashRadius, double wanderRadius, double maxRadius) {
    }

    /** The home position, or null when there is none. */
    public class_2338 getHomePos() {
        return homePos;
    }

    public void setHomePos(class_2338 homePos) {
        this.homePos = homePos;
    }

    public void toNBT(class_11372 out) {
        out.method_71472("HasHome", homePos != null);
        if (homePos != null) {
            out.method_71465("HomeX", homePos.method_10263());
            out.method_71465("HomeY", homePos.method_10264());
            out.method_71465("HomeZ", homePos.method_10260());
        }
    }

    public void fromNBT(class_11368 in) {
        homePos = in.method_71433("HasHome", false)
                ? new class_2338(in.method_71424("HomeX", 0), in.method_71424("HomeY", 0), in.method_71424("HomeZ", 0))
                : null;
    }
}
