/*
 * Variant of BerryBushBlock that inherits all behaviour and overrides only two things: its codec,
 * built from the properties-only constructor, and getWaxedDrop, which returns
 * ModBlocks.BERRY_BUSH_2_WAXED.
 */
package com.selnero.block.custom;

import com.selnero.block.ModBlocks;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class BerryBush2Block extends BerryBushBlock {
    public static final MapCodec<BerryBush2Block> CODEC = method_54094(BerryBush2Block::new);

    public BerryBush2Block(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2248 getWaxedDrop() {
        return ModBlocks.BERRY_BUSH_2_WAXED;
    }
}
