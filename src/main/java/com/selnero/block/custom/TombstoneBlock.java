/*
 * A tombstone that faces one of four horizontal directions, with field_11177 set at placement from
 * the context's direction. Its outline and collision both come from a per-facing map of thin
 * slabs, so the two shapes always match. A facing that is missing from the map falls back to the
 * field_11043 slab.
 */
package com.selnero.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Tombstone facing one of the four horizontal directions, with a thin slab shape for each facing.
 */
public class TombstoneBlock extends class_2383 {
    public static final MapCodec<TombstoneBlock> CODEC = class_2383.method_54094(TombstoneBlock::new);

    /**
     * Filled once in the static block below with four entries. The EnumMap keeps lookups keyed by
     * direction.
     */
    private static final Map<class_2350, class_265> SHAPES = new EnumMap<>(class_2350.class);

    static {
        // Each slab is 12 wide (2 to 14), 15 tall and 2 thick. The field_11043 and field_11035
        // slabs sit at z 8 to 10 and z 6 to 8, and the other two are the same slabs turned onto
        // the x axis.
        SHAPES.put(class_2350.field_11043, class_2248.method_9541(2, 0, 8, 14, 15, 10));
        SHAPES.put(class_2350.field_11035, class_2248.method_9541(2, 0, 6, 14, 15, 8));
        SHAPES.put(class_2350.field_11034, class_2248.method_9541(6, 0, 2, 8, 15, 14));
        SHAPES.put(class_2350.field_11039, class_2248.method_9541(8, 0, 2, 10, 15, 14));
    }

    public TombstoneBlock(class_4970.class_2251 properties) {
        super(properties);
        // Before placement, field_11177 defaults to field_11043.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // field_11177 is the only property registered, matching what the constructor and
        // method_9605 set.
        builder.method_11667(field_11177);
    }

    @Override
    protected class_265 method_9530(
            class_2680 state,
            class_1922 level,
            class_2338 pos,
            class_3726 context
    ) {
        // getOrDefault returns the field_11043 slab for any facing value that has no entry in
        // SHAPES.
        return SHAPES.getOrDefault(state.method_11654(field_11177), SHAPES.get(class_2350.field_11043));
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    protected class_265 method_9549(
            class_2680 state,
            class_1922 level,
            class_2338 pos,
            class_3726 context
    ) {
        // Collision reuses the outline, so a change to SHAPES changes both.
        return method_9530(state, level, pos, context);
    }
}
