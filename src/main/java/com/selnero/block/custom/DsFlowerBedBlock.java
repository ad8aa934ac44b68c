/*
 * Flower bed block that replaces the base survival rule with
 * PlantSurvival.canSurviveOnFlowerBedSoil and, when a player breaks it on the server, raises that
 * player's sanity by 5 before the normal break handling in super runs.
 */
package com.selnero.block.custom;

import com.selnero.block.util.PlantSurvival;
import com.selnero.status.ModComponents;
import com.selnero.status.sanity.SanityComponents;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_10594;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class DsFlowerBedBlock extends class_10594 {
    public static final MapCodec<class_10594> CODEC = method_54094(DsFlowerBedBlock::new);

    public DsFlowerBedBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public MapCodec<class_10594> method_53969() {
        return CODEC;
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        return PlantSurvival.canSurviveOnFlowerBedSoil(state, level, pos);
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Client levels and players that are not class_3222 are skipped, so the gain is applied
        // only once, to the server's player.
        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            SanityComponents sanity = ModComponents.SANITY.get(serverPlayer);
            sanity.addSanity(5);
        }
        return super.method_9576(level, pos, state, player);
    }
}
