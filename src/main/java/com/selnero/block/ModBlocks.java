package com.selnero.block;

import com.selnero.block.custom.ButterBlock;

import java.util.function.Function;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModBlocks {
    /** Placed by the butter item, and drops it; it has no block item of its own. */
    public static final class_2248 BUTTER_BLOCK = register("butter_block", ButterBlock::new, class_4970.class_2251.method_9637());

    private ModBlocks() {
    }

    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_2960 id = class_2960.method_60655("selnero", name);
        class_2248 block = factory.apply(settings.method_63500(class_5321.method_29179(class_7924.field_41254, id)));
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }

    /** Loads the class so the static fields get registered. */
    public static void registerBlocks() {
    }
}
