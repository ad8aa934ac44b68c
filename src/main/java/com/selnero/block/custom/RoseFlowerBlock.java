/*
 * A flower that carries stew effects, delegates its survival and shape-update rules to
 * PlantSurvival and PlantUpdate, and affects the player who triggers method_9576. On the server, a
 * class_3222 player gets BASE_SANITY_REWARD added to their sanity component. Then method_64419 is
 * called on them with the source from method_48963().method_48830() and an amount of 1.0f. The
 * parent's behavior runs afterwards in every case.
 */
package com.selnero.block.custom;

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

public class RoseFlowerBlock extends class_2356 {
    /**
     * The codec stores the stew effects read through method_53233 along with the block properties,
     * and decodes through the class_9298 constructor.
     */
    public static final MapCodec<RoseFlowerBlock> CODEC = RecordCodecBuilder.mapCodec((instance)
            -> instance.group(field_46354.forGetter(class_2356::method_53233), method_54096()).apply(instance, RoseFlowerBlock::new));

    public RoseFlowerBlock(class_6880<class_1291> stewEffect, float effectDuration, class_4970.class_2251 settings) {
        super(stewEffect, effectDuration, settings);
    }

    public RoseFlowerBlock(class_9298 stewEffects, class_4970.class_2251 settings) {
        super(stewEffects, settings);
    }

    @Override
    public MapCodec<? extends class_2356> method_53969() {
        return CODEC;
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Whether the rose can stay at pos is decided entirely by PlantSurvival.canSurviveOnSoil,
        // not by the parent flower's rule.
        return PlantSurvival.canSurviveOnSoil(state, world, pos);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        var updated = super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
        // The parent's update runs first, and its result is passed in as updated so PlantUpdate
        // can either keep it or break the plant.
        return PlantUpdate.updateShapeOrBreak(state, world, tickView, pos, direction, neighborPos, neighborState, random, updated);
    }

    /**
     * Sanity restored to the player who breaks a rose.
     */
    private static final float BASE_SANITY_REWARD = 5.0f;

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Only a server-side class_3222 player is affected, so client calls and non-server players
        // change no sanity and trigger no method_64419 call.
        if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
            SanityComponents sanity = ModComponents.SANITY.get(serverPlayer);
            sanity.addSanity(BASE_SANITY_REWARD);
            serverPlayer.method_64419(world.method_48963().method_48830(), 1.0f);
        }
        // The parent is called after the reward so the normal handling still happens, and its
        // result is returned.
        return super.method_9576(world, pos, state, player);
    }
}
