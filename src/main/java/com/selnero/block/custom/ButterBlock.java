/*
 * Half-height block whose facing is set at placement to point back toward the placer, whose
 * outline runs along the axis chosen by that facing, and which always drops exactly one
 * ModItems.BUTTER, ignoring loot params.
 */
package com.selnero.block.custom;

import com.selnero.item.ModItems;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1750;
import net.minecraft.class_1799;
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

public class ButterBlock extends class_2248 {
    public static final MapCodec<ButterBlock> CODEC = method_54094(ButterBlock::new);
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    protected static final class_265 SHAPE_NS = class_2248.method_9541(0.0, 0.0, 4.0, 16.0, 8.0, 12.0);
    protected static final class_265 SHAPE_EW = class_2248.method_9541(4.0, 0.0, 0.0, 12.0, 8.0, 16.0);

    public ButterBlock(class_4970.class_2251 properties) {
        super(properties);
        // Sets the default state so the block has a facing of field_11043 even before any
        // placement context supplies one.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // method_10153 flips the placer's horizontal direction, so the placed block faces back
        // toward the player.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        // field_11034 or field_11039 select SHAPE_EW (x 4–12, full z); every other facing,
        // including the default field_11043, selects SHAPE_NS (full x, z 4–12); both are 8/16
        // tall.
        return facing != class_2350.field_11034 && facing != class_2350.field_11039 ? SHAPE_NS : SHAPE_EW;
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
        // A new list is built on each call, and state and params are never read.
        List<class_1799> drops = new ArrayList<>();
        drops.add(new class_1799(ModItems.BUTTER, 1));
        return drops;
    }
}
