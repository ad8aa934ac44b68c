/*
 * A small urn block with a block entity and a fixed 6x6x8 shape that serves as both outline and
 * collision. It uses render type field_11458. Both use overrides return field_5811 whatever the
 * item, hand or side.
 */
package com.selnero.block.custom;

import com.selnero.block.blockentity.custom.UrnBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Urn block backed by an {@link UrnBlockEntity}. Interacting with it does nothing.
 */
public class UrnBlock extends class_2237 {
    /**
     * This codec is built with class_2248.method_54094, which is reached here through the
     * superclass chain, the same way the lab builds its codec through class_2237.
     */
    public static final MapCodec<UrnBlock> CODEC = class_2248.method_54094(UrnBlock::new);

    private static final class_265 SHAPE =
            class_2248.method_9541(5, 0, 5, 11, 8, 11);

    @Override
    public MapCodec<UrnBlock> method_53969() {
        return CODEC;
    }

    public UrnBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level,
                                    class_2338 pos, class_3726 ctx) {
        return SHAPE;
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 level,
                                    class_2338 pos, class_3726 ctx) {
        return SHAPE;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each urn gets its own UrnBlockEntity. There is no ticker override, so the block does not
        // ask for one to be ticked.
        return new UrnBlockEntity(pos, state);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        // field_11458 is the same render type that ResearchLabBlock returns.
        return class_2464.field_11458;
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state,
                                      class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand,
                                      class_3965 hit) {
        // Every use with an item gives field_5811, no matter which item, hand or side is involved.
        return class_1269.field_5811;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player,
                                      class_3965 hit) {
        // The empty-hand use returns the same field_5811 as the item use above.
        return class_1269.field_5811;
    }
}
