/*
 * Defines a horizontally facing research lab whose block entity drives its animations, and whose
 * use opens the tech-crafting screen. Placement sets FACING from the context's direction, and one
 * 16x24x16 box serves both shape overrides. On the server, a ticker calls the entity's serverTick.
 * Placing it triggers a place animation, method_9606 with a HAMMER triggers a hit animation, and
 * using it triggers a use animation. Both use overrides, with or without an item, go through
 * openTechCrafting, which opens the screen on the client instead.
 */
package com.selnero.block.custom;

import com.selnero.block.blockentity.ModBlockEntities;
import com.selnero.block.blockentity.custom.ResearchLabBlockEntity;
import com.selnero.crafting.TechCraftingScreenOpener;
import com.selnero.item.ModItems;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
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
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class ResearchLabBlock extends class_2237 {
    public static final MapCodec<ResearchLabBlock> CODEC = class_2237.method_54094(ResearchLabBlock::new);

    public static final class_2754<class_2350> FACING = class_2741.field_12481;

    /**
     * The box is 24 units tall, one and a half blocks, so the shape reaches into the space above
     * the block.
     */
    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 24, 16);

    @Override
    public MapCodec<ResearchLabBlock> method_53969() {
        return CODEC;
    }

    public ResearchLabBlock(class_4970.class_2251 properties) {
        super(properties);
        // Until placement sets it, FACING defaults to field_11043.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only FACING is registered, and it is the one property that the constructor and placement
        // set.
        builder.method_11667(FACING);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 context) {
        return this.method_9564()
                .method_11657(FACING, context.method_8042().method_10153());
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
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed lab gets its own ResearchLabBlockEntity, which the animation triggers below
        // look up with method_8321.
        return new ResearchLabBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(
            class_1937 level, class_2680 state, class_2591<T> type) {
        // Client levels get no ticker, so serverTick only ever runs on the server.
        if (level.method_8608()) return null;
        // method_31618 returns the ticker only when type is RESEARCH_LAB_BLOCK_ENTITY. The
        // class_3218 cast holds because client levels returned earlier.
        return method_31618(type, ModBlockEntities.RESEARCH_LAB_BLOCK_ENTITY, (tickLevel, tickPos, tickState, be) -> be.serverTick((class_3218) tickLevel));
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        // The instanceof check covers method_8321 returning null or another entity type at pos.
        if (!level.method_8608() && level.method_8321(pos) instanceof ResearchLabBlockEntity be) {
            be.startPlaceAnimation();
        }
    }

    @Override
    public void method_9606(class_2680 state, class_1937 level, class_2338 pos, class_1657 player) {
        super.method_9606(state, level, pos, player);
        if (level.method_8608()) return;
        // Only the item from method_6047 counts, and only when it is HAMMER. Any other item still
        // runs the super behavior but skips the animation.
        if (!player.method_6047().method_31574(ModItems.HAMMER)) return;
        if (level.method_8321(pos) instanceof ResearchLabBlockEntity be) {
            be.triggerHitAnimation();
        }
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        // The held item and hand are ignored, so this gives the same result as the empty-hand
        // override below.
        return openTechCrafting(level, pos);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        return openTechCrafting(level, pos);
    }

    private static class_1269 openTechCrafting(class_1937 level, class_2338 pos) {
        // Each side takes one branch: the client opens the screen and returns field_5812, while
        // the server only triggers the use animation and returns field_21466.
        if (level.method_8608()) {
            TechCraftingScreenOpener.open();
            return class_1269.field_5812;
        }
        if (level.method_8321(pos) instanceof ResearchLabBlockEntity be) {
            be.triggerUseAnimation();
        }
        return class_1269.field_21466;
    }
}
