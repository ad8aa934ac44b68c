package com.selnero.entity.effect;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

/**
 * Drives the block-breaking crack animation over the solid blocks a
 * Mole Worm is burrowing under.
 *
 * <p>The worm calls {@link #markOccupied} each server tick it spends
 * burrowed. Every world tick this manager holds occupied blocks at
 * {@link #HOLD_PROGRESS}, lets blocks that were not marked this tick
 * decay by {@link #DECAY_PER_TICK}, maps the progress to the vanilla
 * {@code 0–9} destroy-stage range and broadcasts it. Once a block's
 * progress reaches zero its crack is cleared.</p>
 */
public final class MoleWormBurrowCrackManager {

    /** Crack progress (0-1) an occupied block is held at. */
    private static final float HOLD_PROGRESS = 0.7F;
    /** Crack progress decay per tick when a tracked block is no longer occupied. */
    private static final float DECAY_PER_TICK = 0.02F;

    /** Mixed with the block position to form a breaker id per crack. */
    private static final int BREAKER_ID_SALT = 0x4D570000; // "MW" tag in the high bits

    /**
     * Keyed weakly by level so an unloaded level's state can be collected; entries are also
     * removed once a level tracks no blocks.
     */
    private static final Map<class_3218, PerLevelState> STATES = new WeakHashMap<>();

    private MoleWormBurrowCrackManager() {}

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(MoleWormBurrowCrackManager::tickWorld);
    }

    /** Marks {@code pos} (or a block up to two below it) as being under a Mole Worm this tick. */
    public static void markOccupied(class_3218 level, class_2338 pos) {
        class_2338 crackPos = resolveCrackPos(level, pos);
        if (crackPos == null) return;
        // State is created lazily; tickWorld does nothing for a level until a worm marks a block
        // in it.
        PerLevelState state = STATES.computeIfAbsent(level, k -> new PerLevelState());
        state.occupiedThisTick.add(crackPos.method_10062());
    }

    private static void tickWorld(class_3218 level) {
        PerLevelState state = STATES.get(level);
        if (state == null) return;

        // Marked blocks are set to HOLD_PROGRESS before the loop, so a newly marked block is shown
        // at stage 7 on the same tick.
        for (class_2338 pos : state.occupiedThisTick) {
            state.progressByPos.put(pos, HOLD_PROGRESS);
        }

        Iterator<Map.Entry<class_2338, Float>> it = state.progressByPos.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_2338, Float> entry = it.next();
            class_2338 pos = entry.getKey();
            float progress = entry.getValue();

            // The block became air, fluid or unbreakable, so its crack is cleared and it is no
            // longer tracked.
            if (!isCrackable(level, pos)) {
                sendStage(level, pos, -1, state);
                it.remove();
                continue;
            }
            // Only unmarked blocks decay. From 0.7 at 0.02 per tick, a block fades in about 35
            // ticks and drops one stage roughly every 5 ticks.
            if (!state.occupiedThisTick.contains(pos)) {
                progress -= DECAY_PER_TICK;
            }
            if (progress <= 0.0F) {
                sendStage(level, pos, -1, state);
                it.remove();
                continue;
            }
            // Keeps stored progress from ever exceeding the hold level.
            progress = Math.min(progress, HOLD_PROGRESS);
            entry.setValue(progress);
            sendStage(level, pos, toStage(progress), state);
        }

        // Cleared after the loop, so a worm must mark its block every tick to keep it held.
        state.occupiedThisTick.clear();

        // Every removal above also clears lastStageByPos, so dropping the whole state loses
        // nothing.
        if (state.progressByPos.isEmpty()) {
            STATES.remove(level);
        }
    }

    private static int toStage(float progress) {
        // Ten progress steps per stage, clamped to 0–9; 0.35 gives stage 3 and 0.7 gives stage 7.
        return class_3532.method_15340((int) Math.floor(progress * 10.0F), 0, 9);
    }

    /**
     * Sets the destroy stage only when it has changed since the last
     * broadcast, so stable cracks are not re-sent every tick.
     */
    private static void sendStage(class_3218 level, class_2338 pos, int stage, PerLevelState state) {
        // The first send for a position always goes out, because nothing is stored yet.
        Integer last = state.lastStageByPos.get(pos);
        if (last != null && last == stage) {
            return;
        }
        level.method_8517(breakerId(pos), pos, stage);
        // Stage -1 is never stored, so a block that is marked again later gets its stage resent.
        if (stage < 0) {
            state.lastStageByPos.remove(pos);
        } else {
            state.lastStageByPos.put(pos, stage);
        }
    }

    /**
     * The id is derived from the position, so cracks on different blocks do not replace one
     * another.
     */
    private static int breakerId(class_2338 pos) {
        // Derived from the block position so each crack is independent.
        return BREAKER_ID_SALT ^ pos.hashCode();
    }

    /**
     * The solid block a worm at {@code pos} should crack: checks
     * {@code pos}, then {@code pos - 1}, then {@code pos - 2}.
     */
    private static class_2338 resolveCrackPos(class_3218 level, class_2338 pos) {
        // Checked from the top down; the first crackable block wins, and null means none of the
        // three qualify.
        if (isCrackable(level, pos)) return pos;
        class_2338 below = pos.method_10074();
        if (isCrackable(level, below)) return below;
        class_2338 twoBelow = below.method_10074();
        if (isCrackable(level, twoBelow)) return twoBelow;
        return null;
    }

    private static boolean isCrackable(class_3218 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        // Not air, holds no fluid, and actually breakable (not an
        // unbreakable block like bedrock).
        return !state.method_26215()
            && state.method_26227().method_15769()
            && state.method_26214(level, pos) >= 0.0F;
    }

    /**
     * All three collections are keyed by block position within one level.
     */
    private static final class PerLevelState {
        private final Set<class_2338> occupiedThisTick = new HashSet<>();
        private final Map<class_2338, Float> progressByPos = new HashMap<>();
        private final Map<class_2338, Integer> lastStageByPos = new HashMap<>();
    }
}
