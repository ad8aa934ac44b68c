/*
 * Goal that has an underground mole find a ModBlocks.FLINT block, walk to it, surface, break it
 * and offer one flint to its inventory, then burrow again. method_6264 picks the target,
 * method_6269 starts navigation, and method_6268 advances through the phases one step per call
 * using fixed tick budgets. While phase is above 0, method_6266 never ends the goal. method_6268
 * itself aborts only in phases 0 and 1 if the flint disappears. method_6270 resets all state and
 * sends the mole back underground.
 */
package com.selnero.entity.ai.goal.animal;

import com.selnero.block.ModBlocks;
import com.selnero.entity.animal.MoleWormEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * 鼹鼠破坏燧石方块：
 *   1. 在地下发现附近的燧石方块后移动过去
 *   2. 靠近后钻出地面(ENTER) 45 tick
 *   3. IDLE 10 tick 准备动作
 *   4. 破坏燧石并播放ACTION动画 30 tick，尝试拾取1个燧石
 *   5. IDLE 40 tick 停留
 *   6. 钻回地下(EXIT) 55 tick
 */
public class MoleWormBreakFlintGoal extends class_1352 {
    private final MoleWormEntity mole;
    private static final int SCAN_RANGE = 12;
    private static final int ENTER_TICKS = 45;
    private static final int EXIT_TICKS = 55;
    private static final int PRE_ACTION_IDLE_TICKS = 10;
    private static final int ACTION_TICKS = 30;
    private static final int POST_ACTION_IDLE_TICKS = 40;

    /**
     * Set by method_6264 and cleared whenever the sequence finishes or aborts; from phase 2 on,
     * the sequence continues even if this position no longer holds flint.
     */
    private class_2338 targetPos = null;
    /**
     * Throttles scanning: starting at 0, the first check scans at once and reloads it to 20. The
     * next 19 checks return false without scanning, so a scan happens every 20th call.
     */
    private int scanTick = 0;
    /** 0=移动靠近, 1=ENTER钻出, 2=动作前IDLE, 3=ACTION动画, 4=动作后IDLE停留, 5=EXIT钻回 */
    private int phase = 0;
    /**
     * Countdown for the current timed phase, reloaded from the matching constant at each
     * transition.
     */
    private int phaseTicks = 0;

    public MoleWormBreakFlintGoal(MoleWormEntity mole) {
        this.mole = mole;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // 必须在地下才会寻找
        if (!mole.isUnderground()) return false;
        // 背包满或需要回巢时不使用
        if (mole.isInventoryFull()) return false;
        if (mole.shouldReturnHome()) return false;

        if (--scanTick > 0) return false;
        scanTick = 20;

        targetPos = findFlintBlock();
        // 重置阶段状态
        phase = 0;
        phaseTicks = 0;
        return targetPos != null;
    }

    @Override
    public boolean method_6266() {
        // 动画阶段不结束，必须播完动画
        if (phase > 0) return true;
        // 背包满或需要回巢则放弃
        if (mole.isInventoryFull()) return false;
        if (mole.shouldReturnHome()) return false;
        if (targetPos == null) return false;
        // In phase 0 the goal continues only while the target block is still flint.
        return mole.method_73183().method_8320(targetPos).method_27852(ModBlocks.FLINT);
    }

    @Override
    public void method_6269() {
        if (targetPos != null) {
            navigateTo(targetPos);
        }
    }

    @Override
    public void method_6268() {
        // Computed before any phase logic so a flint removed by something else is noticed on the
        // same call.
        boolean targetInvalid = targetPos == null
            || !mole.method_73183().method_8320(targetPos).method_27852(ModBlocks.FLINT);

        // 目标消失且还未进入动作阶段
        if (targetInvalid && phase <= 1) {
            // 如果还在地表就钻回
            if (!mole.isUnderground()) {
                // An abort in phase 1 means the mole has already surfaced, so it is sent back
                // underground first.
                mole.setUnderground(true);
            }
            // With no target and phase 0, the next method_6266 call returns false and the goal
            // stops.
            targetPos = null;
            phase = 0;
            return;
        }

        // 面向目标
        if (!targetInvalid && !mole.isStunned()) {
            // Looking at the block centre is skipped while stunned, and also in later phases once
            // the flint is gone.
            mole.method_5988().method_6230(
                targetPos.method_10263() + 0.5, targetPos.method_10264() + 0.5,
                targetPos.method_10260() + 0.5, 30.0f, 30.0f);
        }

        // === Phase 0: 靠近燧石 ===
        if (phase == 0) {
            double distSq = mole.method_5707(class_243.method_24953(targetPos));
            // 2.5 is a squared distance, so the mole surfaces within about 1.58 blocks of the
            // point method_24953 builds from targetPos.
            if (distSq <= 2.5) {
                // 停下移动, 钻出地面进入ENTER阶段
                mole.method_5942().method_6340();
                mole.setUnderground(false);
                // From here the timed phases run 45 + 10 + 30 + 40 + 55 = 180 calls before the
                // goal returns to phase 0.
                phase = 1;
                phaseTicks = ENTER_TICKS;
            } else if (mole.method_5942().method_6357()) {
                navigateTo(targetPos);
            }
            return;
        }

        // === Phase 1: ENTER 钻出动画 ===
        if (phase == 1) {
            // The decrement happens before the test, so a budget of 45 gives exactly 45 calls in
            // this phase, and the last of them moves on to phase 2.
            if (--phaseTicks <= 0) {
                // ENTER完毕
                phase = 2;
                phaseTicks = PRE_ACTION_IDLE_TICKS;
            }
            return;
        }

        // === Phase 2: 动作前IDLE ===
        if (phase == 2) {
            if (--phaseTicks <= 0) {
                // IDLE完毕, 破坏燧石并执行ACTION
                breakFlint();
                mole.triggerActionAnim(); // 触发ACTION动画
                phase = 3;
                phaseTicks = ACTION_TICKS;
            }
            return;
        }

        // === Phase 3: ACTION 动画中(已完成破坏) ===
        if (phase == 3) {
            if (--phaseTicks <= 0) {
                // ACTION完毕, 进入停留
                phase = 4;
                phaseTicks = POST_ACTION_IDLE_TICKS;
            }
            return;
        }

        // === Phase 4: 破坏后停留 ===
        if (phase == 4) {
            if (--phaseTicks <= 0) {
                // 停留完毕, 钻回地下
                mole.setUnderground(true);
                phase = 5;
                phaseTicks = EXIT_TICKS;
            }
            return;
        }

        // === Phase 5: EXIT 钻回动画 ===
        if (phase == 5) {
            if (--phaseTicks <= 0) {
                // 全部完毕, 返回正常状态
                targetPos = null;
                phase = 0;
            }
        }
    }

    @Override
    public void method_6270() {
        targetPos = null;
        phase = 0;
        phaseTicks = 0;
        // Stopping halts navigation and restores the underground flag, whichever phase the goal
        // was in.
        mole.method_5942().method_6340();
        // 确保回到地下
        if (!mole.isUnderground()) {
            mole.setUnderground(true);
        }
    }

    private void breakFlint() {
        // Works only on a class_3218 level. It rechecks the block, so a flint already removed is
        // neither broken nor paid out.
        if (!(mole.method_73183() instanceof class_3218 serverLevel)) return;
        class_2680 state = serverLevel.method_8320(targetPos);
        if (!state.method_27852(ModBlocks.FLINT)) return;

        // 移除燧石方块
        serverLevel.method_8650(targetPos, false);

        // 鼹鼠尝试将燧石放入物品栏
        class_1799 flint = new class_1799(class_1802.field_8145, 1);
        // One flint item is offered to tryPickupItem after the block is removed; no item is
        // dropped into the world here.
        mole.tryPickupItem(flint);
    }

    private class_2338 findFlintBlock() {
        class_2338 origin = mole.method_24515();
        // Scans a 25 by 5 by 25 box (±12 horizontally, ±2 vertically), 3125 positions, and returns
        // the first flint in iteration order, which need not be the nearest.
        for (class_2338 pos : class_2338.method_10097(
                origin.method_10069(-SCAN_RANGE, -2, -SCAN_RANGE),
                origin.method_10069(SCAN_RANGE, 2, SCAN_RANGE))) {
            class_2680 state = mole.method_73183().method_8320(pos);
            if (state.method_27852(ModBlocks.FLINT)) {
                return pos.method_10062();
            }
        }
        return null;
    }

    private void navigateTo(class_2338 pos) {
        mole.method_5942().method_6337(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 1.0);
    }
}
