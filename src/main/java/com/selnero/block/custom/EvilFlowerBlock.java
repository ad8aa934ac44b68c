/*
 * Flower that lowers sanity: breaking it on the server takes 5 from the player, and it exposes a
 * negative BlockSanityAura through BlockSanityAuraProvider. Survival and neighbour updates follow
 * PlantSurvival and PlantUpdate, in the same way as DsFlowerBlock.
 */
package com.selnero.block.custom;

import com.selnero.block.component.BlockSanityAura;
import com.selnero.block.component.BlockSanityAuraProvider;
import com.selnero.block.util.PlantSurvival;
import com.selnero.block.util.PlantUpdate;
import com.selnero.status.ModComponents;
import com.selnero.status.sanity.SanityComponents;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_10225;
import net.minecraft.class_1291;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2356;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_9298;

public class EvilFlowerBlock extends class_2356 implements BlockSanityAuraProvider {
    /**
     * Only the class_9298 constructor is used when decoding.
     */
    public static final MapCodec<EvilFlowerBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            EvilFlowerBlock.field_46354.forGetter(class_2356::method_53233),
            method_54096()
    ).apply(instance, EvilFlowerBlock::new));

    /**
     * One instance is shared by every EvilFlowerBlock. Traced through getAura with no max distance
     * set: at squared distance 1 or less it gives -5/12 ≈ -0.417, at 2 blocks (distSq 4) it gives
     * -5/48 ≈ -0.104, and beyond 20 blocks (distSq over 400) it gives 0.
     */
    private static final BlockSanityAura SANITY_AURA = new BlockSanityAura(-5.0 / 12.0);

    public EvilFlowerBlock(class_6880<class_1291> suspiciousStewEffect, float effectDuration, class_4970.class_2251 properties) {
        super(suspiciousStewEffect, effectDuration, properties);
    }

    public EvilFlowerBlock(class_9298 suspiciousStewEffects, class_4970.class_2251 properties) {
        super(suspiciousStewEffects, properties);
    }

    @Override
    public MapCodec<? extends class_2356> method_53969() {
        return CODEC;
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        return PlantSurvival.canSurviveOnSoil(state, level, pos);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 level, class_10225 tickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // The base update runs first; PlantUpdate then receives both the original state and the
        // base result and decides the final state.
        class_2680 updatedState = super.method_9559(state, level, tickAccess, pos, direction, neighborPos, neighborState, random);
        return PlantUpdate.updateShapeOrBreak(state, level, tickAccess, pos, direction, neighborPos, neighborState, random, updatedState);
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Only on the server, so the loss of 5 is applied once for each break.
        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            SanityComponents sanity = ModComponents.SANITY.get(serverPlayer);
            sanity.addSanity(-5);
        }
        return super.method_9576(level, pos, state, player);
    }

    @Override
    public BlockSanityAura getBlockSanityAura() { return SANITY_AURA; }
}
