/*
 * Day-phase rules on the 24000-tick cycle: in The Constant, 12000-13999 is a dusk band between day
 * and night, while in any other world night begins at 12000 and dusk never occurs.
 */
package com.selnero.world.time;

import com.selnero.command.DimensionCommand;

import net.minecraft.class_1937;

public final class ConstantRealmTime {
    public static final int DAY_END = 12000;
    public static final int NIGHT_START = 14000;

    private ConstantRealmTime() {
    }

    public enum Phase {
        DAY,
        DUSK,
        NIGHT;

        public static Phase atTheConstant(long timeOfDay) {
            if (timeOfDay < DAY_END) return DAY;
            if (timeOfDay < NIGHT_START) return DUSK;
            return NIGHT;
        }
    }

    public static long timeOfDay(long dayTime) {
        // floorMod keeps negative day times in range, e.g. -1000 maps to 23000.
        return Math.floorMod(dayTime, 24000L);
    }

    public static boolean isTheConstant(class_1937 world) {
        return world != null && world.method_27983() == DimensionCommand.THE_CONSTANT;
    }

    public static boolean isNight(class_1937 world, long dayTime) {
        long tod = timeOfDay(dayTime);
        if (isTheConstant(world)) {
            return tod >= NIGHT_START;
        }
        return tod >= DAY_END;
    }

    /**
     * The world argument is unused, so day ends at 12000 in every dimension.
     */
    public static boolean isDay(class_1937 world, long dayTime) {
        return timeOfDay(dayTime) < DAY_END;
    }

    public static boolean isDusk(class_1937 world, long dayTime) {
        if (!isTheConstant(world)) return false;
        long tod = timeOfDay(dayTime);
        return tod >= DAY_END && tod < NIGHT_START;
    }

    /**
     * Applies The Constant's three phases whatever dimension the time came from.
     */
    public static Phase phaseTheConstant(long dayTime) {
        return Phase.atTheConstant(timeOfDay(dayTime));
    }
}
