package com.selnero.command;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class DimensionCommand {
    // Level key of the Constant; registry keys are interned, so levels compare against it with ==
    public static final class_5321<class_1937> THE_CONSTANT =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("selnero", "the_constant"));

    private DimensionCommand() {
    }
}
