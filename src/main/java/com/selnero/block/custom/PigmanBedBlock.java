/*
 * Bed that shows a translated action-bar message when used and never runs the base bed use logic.
 * The half whose part is class_2742.field_12557 gets a PigmanBedBlockEntity, which the server
 * ticks and notifies when a player breaks it; the other half gets an ordinary class_2587.
 */
package com.selnero.block.custom;

import com.selnero.block.blockentity.custom.PigmanBedBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2587;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class PigmanBedBlock extends class_2244 {
    public PigmanBedBlock(class_4970.class_2251 properties) {
        super(class_1767.field_7957, properties);
    }

    @Override
    protected class_1269 method_55766(class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_3965 blockHitResult) {
        // Both sides return the same result, but only the server sends the message, so it appears
        // once.
        if (level.method_8608()) return class_1269.field_52422;

        player.method_7353(class_2561.method_43471("block.selnero.pigman_bed.not_yours"), true);

        return class_1269.field_52422;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        // The colour given to class_2587 matches the class_1767.field_7957 passed to super in the
        // constructor.
        if (state.method_11654(field_9967) == class_2742.field_12557) {
            return new PigmanBedBlockEntity(pos, state);
        }
        return new class_2587(pos, state, class_1767.field_7957);
    }

    @Override
    public @Nullable <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // A ticker is offered only on the server and only for type class_2591.field_11910; inside
        // it, the part, the entity class and the level are checked again, so the plain half never
        // ticks.
        return !level.method_8608() && type == class_2591.field_11910 ? (lvl, pos, st, be) -> {
            if (st.method_11654(field_9967) == class_2742.field_12557 && be instanceof PigmanBedBlockEntity pigBed && lvl instanceof class_3218 serverLevel) {
                pigBed.serverTick(serverLevel);
            }
        } : null;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // onRemoveBed runs before super, while the entity still exists, and only when a player
        // breaks the field_12557 half on the server.
        if (!level.method_8608() && state.method_11654(field_9967) == class_2742.field_12557 && level.method_8321(pos) instanceof PigmanBedBlockEntity be) {
            be.onRemoveBed((class_3218) level);
        }
        return super.method_9576(level, pos, state, player);
    }
}
