/*
 * Mole hill block backed by a MoleHillBlockEntity: the server alone ticks the entity through
 * serverTick, and when a player breaks the block, dropAllItems is called on the entity first.
 * Placement gives it a facing toward the placer, and the outline and collision share one fixed
 * 12×6×12-pixel box.
 */
package com.selnero.block.custom;

import com.selnero.block.blockentity.ModBlockEntities;
import com.selnero.block.blockentity.custom.MoleHillBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class MoleHillBlock extends class_2237 {
    public static final MapCodec<MoleHillBlock> CODEC = method_54094(MoleHillBlock::new);
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    /**
     * x and z from 2 to 14, y from 0 to 6 in sixteenths; because collision uses it as well,
     * entities stand on top at 6/16 height.
     */
    private static final class_265 SHAPE = class_2248.method_9541(2, 0, 2, 14, 6, 14);

    @Override
    public MapCodec<MoleHillBlock> method_53969() {
        return CODEC;
    }

    public MoleHillBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 context) {
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (!level.method_8608()) {
            // Items drop before super, while the block entity is still at pos; the instanceof
            // check skips a missing or different entity.
            if (level.method_8321(pos) instanceof MoleHillBlockEntity be) {
                be.dropAllItems();
            }
        }
        return super.method_9576(level, pos, state, player);
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new MoleHillBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Client levels get no ticker, so serverTick only ever sees a server level.
        if (level.method_8608()) {
            return null;
        }

        // method_31618 returns the ticker only when type matches
        // ModBlockEntities.MOLE_HILL_BLOCK_ENTITY; the cast to class_3218 holds because client
        // levels have already returned null.
        return method_31618(type, ModBlockEntities.MOLE_HILL_BLOCK_ENTITY, (lvl, pos, blockState, be) -> be.serverTick((class_3218) lvl));
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        // Asks for the model render shape field_11458, so the block is drawn from its block model.
        return class_2464.field_11458;
    }
}
