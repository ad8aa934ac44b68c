package com.selnero.world.tree;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8813;

/**
 * Only the second of the three Optionals is set, to the key selnero:evergreen_tree.
 */
public class EvergreenSaplingGenerator {
    public static final class_8813 EVERGREEN = new class_8813("evergreen", Optional.empty(), Optional.of(class_5321.method_29179(class_7924.field_41239, class_2960.method_60655("selnero", "evergreen_tree"))), Optional.empty());
}
