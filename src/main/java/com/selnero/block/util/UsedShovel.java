/*
 * Decides whether a class_1799 tool matches any of six class_1802 items through method_31574.
 * PlantDropHelper uses the answer to pick shovel drops, and a null tool yields false.
 */
package com.selnero.block.util;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class UsedShovel {
    private UsedShovel() {}

    public static boolean isShovel(class_1799 tool) {
        return tool != null && (
                tool.method_31574(class_1802.field_8876) ||
                tool.method_31574(class_1802.field_8776) ||
                tool.method_31574(class_1802.field_8699) ||
                tool.method_31574(class_1802.field_8322) ||
                tool.method_31574(class_1802.field_8250) ||
                tool.method_31574(class_1802.field_22023)
        );
    }
}
