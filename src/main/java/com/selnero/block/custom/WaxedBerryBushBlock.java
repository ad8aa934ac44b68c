/*
 * A variant of the berry bush that starts without berries. Because the inherited right-click
 * handler returns pass when there are no berries, the bush can never be picked. Its drop list
 * always names its own waxed block, with no berry item.
 */
package com.selnero.block.custom;

import com.selnero.block.ModBlocks;
import com.selnero.block.util.PlantDropHelper;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

/**
 * A waxed berry bush: it bears no berries to pick and drops itself however it is broken.
 */
public class WaxedBerryBushBlock extends BerryBushBlock {
    public static final MapCodec<WaxedBerryBushBlock> CODEC = method_54094(WaxedBerryBushBlock::new);

    public WaxedBerryBushBlock(class_4970.class_2251 properties) {
        super(properties);
        // Turning off BERRIES by default makes the inherited right-click handler always pass.
        this.method_9590(this.method_9564().method_11657(BERRIES, false));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    /** The block this bush drops. */
    protected class_2248 getSelfDrop() {
        return ModBlocks.BERRY_BUSH_WAXED;
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
        // The flag is false and the berry item and count are null and 0. The self-drop fills both
        // item slots, so the helper's choice only changes the drop through its count argument.
        return PlantDropHelper.getDrops(params, false, getSelfDrop(), 1, null, 0, getSelfDrop(), 1);
    }
}
