/*
 * Keeps a lantern's LIT property in step with whether a player is near it, checking again on a
 * 10-tick cycle. The method_9615 override on a server level starts the cycle through
 * ensureTickChain, and scheduleTickAfterWorldGen queues the first tick for lanterns placed through
 * a class_5281 level. Each scheduled tick (method_9588) syncs the state and then queues the next
 * one, so the chain goes on as long as its ticks keep running. syncLitToProximity reads the
 * current state, asks shouldBeLit, and writes only when the value has to change.
 */
package com.selnero.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3749;
import net.minecraft.class_4970;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Lantern block whose "lit" blockstate follows player proximity (see {@link #shouldBeLit}).
 * <p>
 * The state is re-checked every 10 ticks through a self-rescheduling block tick.
 */
public class ProximityLanternBlock extends class_3749 {
    public static final MapCodec<ProximityLanternBlock> CODEC = class_3749.method_54094(ProximityLanternBlock::new);
    public static final class_2746 LIT = class_2741.field_12548;

    public ProximityLanternBlock(class_4970.class_2251 properties) {
        super(properties);
        // Both inherited properties start false and LIT starts true, which matches what
        // shouldBeLit returns when no player is nearby.
        this.method_9590(((this.field_10647.method_11664().method_11657(field_16545, false)).method_11657(field_26441, false)).method_11657(LIT, true));
    }

    @Override
    public MapCodec<? extends class_3749> method_53969() {
        return CODEC;
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 context) {
        class_2680 state = super.method_9605(context);
        // A null from super means the placement was refused, so it is passed on unchanged.
        // Otherwise LIT is forced true, and the sync run from method_9615 turns it off if a player
        // is within range.
        return state == null ? null : state.method_11657(LIT, true);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // The parent's properties are registered first so the inherited ones stay. Without LIT
        // here, the state could not hold LIT and the constructor's method_11657(LIT, ...) would
        // not work.
        builder.method_11667(LIT);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        super.method_9615(state, level, pos, oldState, movedByPiston);
        // ensureTickChain needs a class_3218, so the chain is started only on server levels.
        if (level instanceof class_3218 serverLevel) {
            ensureTickChain(serverLevel, pos);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        syncLitToProximity(level, pos);
        // Scheduling again after each sync is what keeps the 10-tick cycle alive; if this line is
        // removed, the lantern updates once and then stops.
        level.method_64310(pos, this, 10);
    }

    /**
     * If the block at {@code pos} is a proximity lantern, syncs its lit state and schedules its next tick.
     */
    public static void ensureTickChain(class_3218 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        // The block at pos may have changed since the tick was queued, so a non-lantern is left
        // alone and no further tick is scheduled.
        if (!(state.method_26204() instanceof ProximityLanternBlock)) {
            return;
        }
        syncLitToProximity(level, pos);
        level.method_64310(pos, state.method_26204(), 10);
    }

    public static void scheduleTickAfterWorldGen(class_5281 level, class_2338 pos, class_2680 placedState) {
        // Uses the placed state that is passed in rather than reading the level. It does not sync
        // here; the first scheduled tick does that.
        if (!(placedState.method_26204() instanceof ProximityLanternBlock block)) {
            return;
        }
        level.method_64310(pos, block, 10);
    }

    private static void syncLitToProximity(class_3218 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        // A state without LIT is skipped, so reading and setting LIT below cannot act on a block
        // that lacks it.
        if (!state.method_28498(LIT)) {
            return;
        }
        boolean lit = shouldBeLit(level, pos);
        if (state.method_11654(LIT) != lit) {
            // Writes only on a real change, so a lantern that stays lit causes no block update
            // every 10 ticks.
            level.method_8652(pos, state.method_11657(LIT, lit), 3);
        }
    }

    // Lit while no player is within 11 blocks of the lantern's center.
    private static boolean shouldBeLit(class_3218 level, class_2338 pos) {
        // The search starts from the block's center, e.g. pos (4, 64, -2) gives (4.5, 64.5, -1.5).
        // A null result means no player was found within the radius, so the lantern is lit.
        return level.method_18459(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 11.0, false) == null;
    }
}
