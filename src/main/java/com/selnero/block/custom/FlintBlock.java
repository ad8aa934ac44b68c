/*
 * Thin flat block, 2/16 high, that takes a facing from placement but uses the same outline for
 * every facing, and always drops one class_1802.field_8145 item.
 */
package com.selnero.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

public class FlintBlock extends class_2248 {
    public static final MapCodec<FlintBlock> CODEC = method_54094(FlintBlock::new);
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    /**
     * Covers x and z from 2 to 13 (11 pixels wide) and y from 0 to 2; the shape does not turn with
     * FACING.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(2.0, 0.0, 2.0, 13.0, 2.0, 13.0);

    public FlintBlock(class_4970.class_2251 properties) {
        super(properties);
        // Default facing is field_11043 until a placement supplies one.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The facing is the opposite of the placer's horizontal direction, so the block faces the
        // player.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
        // The drop list is rebuilt on each call; state, tool and loot params are never read.
        List<class_1799> drops = new ArrayList<>();
        drops.add(new class_1799(class_1802.field_8145, 1));
        return drops;
    }
}
