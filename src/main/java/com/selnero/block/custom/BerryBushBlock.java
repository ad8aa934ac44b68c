/*
 * A bush that holds one berry as a boolean state property. Right-clicking it on the server drops
 * the berry and clears the property. Its placement rule and neighbour updates go to PlantSurvival
 * and PlantUpdate. Its drops go to PlantDropHelper, and subclasses change those drops through
 * getWaxedDrop or by overriding the drop method.
 */
package com.selnero.block.custom;

import com.selnero.block.ModBlocks;
import com.selnero.block.util.PlantDropHelper;
import com.selnero.block.util.PlantSurvival;
import com.selnero.block.util.PlantUpdate;
import com.selnero.item.ModItems;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_10225;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8567;

/**
 * A berry bush on the soils of PlantSurvival. It is picked by hand for its berries; dug with a
 * shovel it drops its waxed block (plus the berries it still has), otherwise just its berries.
 */
public class BerryBushBlock extends class_2261 {
    public static final MapCodec<BerryBushBlock> CODEC = method_54094(BerryBushBlock::new);
    /**
     * True while the bush has its berry to pick.
     */
    public static final class_2746 BERRIES = class_2746.method_11825("berries");
    /**
     * Picking drops this many berries. The loot code also uses it as the berry count of a full
     * bush.
     */
    private static final int BERRY_COUNT = 1;

    public BerryBushBlock(class_4970.class_2251 properties) {
        super(properties);
        // A newly placed bush starts with its berry. WaxedBerryBushBlock overrides this default.
        this.method_9590(this.field_10647.method_11664().method_11657(BERRIES, true));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(BERRIES);
    }

    /** The block a shovel digs this bush up as. */
    protected class_2248 getWaxedDrop() {
        return ModBlocks.BERRY_BUSH_WAXED;
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        return PlantSurvival.canSurviveOnSoil(state, level, pos);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 level, class_10225 tickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        class_2680 updatedState = super.method_9559(state, level, tickAccess, pos, direction, neighborPos, neighborState, random);
        // The vanilla update runs first. PlantUpdate then gets both the original and the updated
        // state and returns the state that will actually be used.
        return PlantUpdate.updateShapeOrBreak(state, level, tickAccess, pos, direction, neighborPos, neighborState, random, updatedState);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // A picked bush passes, so the right-click goes on to other handling, such as using the
        // held item.
        if (!state.method_11654(BERRIES)) {
            return class_1269.field_5811;
        }
        // Only the server drops the berry and writes the new state with flag 3, which updates
        // neighbours and clients. The client also returns success, so the hand swings on both
        // sides.
        if (!level.method_8608()) {
            class_2248.method_9577(level, pos, new class_1799(ModItems.BERRIES, BERRY_COUNT));
            level.method_8652(pos, state.method_11657(BERRIES, false), 3);
        }
        return class_1269.field_5812;
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
        // The count is 1 for a full bush and 0 once picked. Breaking a picked bush therefore
        // passes a false flag and zero berries to the helper, along with the block from
        // getWaxedDrop.
        int berries = state.method_11654(BERRIES) ? BERRY_COUNT : 0;
        return PlantDropHelper.getDrops(params, berries > 0, getWaxedDrop(), 1, ModItems.BERRIES, berries, ModItems.BERRIES, berries);
    }
}
