package com.selnero.entity.ai.goal.animal;

import com.selnero.entity.ai.sensing.ItemSensing;
import com.selnero.entity.animal.MoleWormEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Goal: stalk a nearby collectible item underground, then surface, grab it, and dive back under,
 * timed to the surfacing and action animations.
 *
 * Phases:
 *   0 (stalking)  : navigate underground toward target; advance when within surface range
 *   1 (emerging)  : wait ENTER_TICKS ticks for the rise animation
 *   2 (grabbing)  : wait PRE_ACTION_IDLE_TICKS ticks; then pick up item
 *   3 (action)    : wait ACTION_TICKS ticks for the action animation
 *   4 (idle_full) : wait POST_ACTION_IDLE_TICKS ticks after the action; at end, go underground
 *   5 (diving)    : wait EXIT_TICKS ticks for the dive animation, then release
 */
public class MoleWormCollectItemGoal extends class_1352 {

    // Phase durations in ticks
    private static final int ENTER_TICKS         = 45;  // surface_lerp_up
    private static final int EXIT_TICKS          = 55;  // surface_lerp_down
    private static final int PRE_ACTION_IDLE_TICKS = 10;
    private static final int ACTION_TICKS        = 30;  // action_attack
    private static final int POST_ACTION_IDLE_TICKS     = 40;
    //If we are within sqrt of this, then move directly, instead of using pathfinder.
    private static final double DIRECT_APPROACH_DIST_SQ = 4.0;

    private final MoleWormEntity mole;
    private class_1542 target;
    private int scanTick   = 0;
    private int repathTick = 0;
    private double lastHorizontalDistSq = Double.MAX_VALUE;
    private int phase      = 0;
    private int phaseTicks = 0;

    public MoleWormCollectItemGoal(MoleWormEntity mole) {
        this.mole = mole;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (!mole.isUnderground()) return false;
        if (mole.isInventoryFull()) return false;
        if (mole.shouldReturnHome()) return false;
        // Scans at most once every 20 calls, and the countdown only runs while the mole is
        // underground, not full and not heading home.
        if (--scanTick > 0) return false;
        scanTick = 20;
        target = ItemSensing.findNearestItem(mole, 8.0, MoleWormCollectItemGoal::isCollectible);
        // Phase and approach tracking are reset on every scan, even when nothing is found, so each
        // run starts in stalking.
        phase = 0;
        phaseTicks = 0;
        resetApproachTracking();
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        // Once surfaced, the sequence always plays to the end, ignoring a full inventory or the
        // call home; only phase 0 can be dropped.
        if (phase > 0) return true;
        if (mole.isInventoryFull()) return false;
        if (mole.shouldReturnHome()) return false;
        return target != null && target.method_5805();
    }

    @Override
    public void method_6269() {
        resetApproachTracking();
        if (target != null) navigateToTarget();
    }

    @Override
    public void method_6268() {
        // After phase 0 a vanished target does not stop the animations; only the pickup in phase 2
        // checks it again.
        boolean targetInvalid = target == null || !target.method_5805();
        if (targetInvalid && phase == 0) {
            // Lost the target while stalking — go back underground
            if (!mole.isUnderground()) mole.setUnderground(true);
            resetApproachTracking();
            phase = 0;
            return;
        }

        if (!targetInvalid && !mole.isStunned()) {
            mole.method_5988().method_6226(target, 30.0F, 30.0F);
        }

        if (phase == 0) {
            // --- stalking (underground) ---
            double dx = target.method_23317() - mole.method_23317();
            double dz = target.method_23321() - mole.method_23321();
            double horizontalDistSq = dx * dx + dz * dz;
            // Surfacing radius is half the mole's width plus 0.6: a width of 1.0 gives 1.1,
            // compared squared as 1.21.
            double surfaceDistSq = Math.pow(mole.method_17681() * 0.5 + 0.6, 2.0);

            if (horizontalDistSq <= surfaceDistSq) {
                // Close enough — stop and emerge
                mole.method_5942().method_6340();
                mole.setUnderground(false);
                phase = 1;
                phaseTicks = ENTER_TICKS;
            } else if (horizontalDistSq <= DIRECT_APPROACH_DIST_SQ) {
                // Near the item: walk straight at it instead of pathfinding.
                mole.method_5942().method_6340();
                mole.method_5962().method_6239(target.method_23317(), target.method_23318(), target.method_23321(), 1.2);
            } else {
                tickApproachRepath(horizontalDistSq);
            }

        } else  if (phase == 1) {
            // --- waiting for rise animation ---
            if (--phaseTicks <= 0) {
                phase = 2;
                phaseTicks = PRE_ACTION_IDLE_TICKS;
            }

        } else if (phase == 2) {
            // --- grabbing: wait, then pick up ---
            if (--phaseTicks <= 0) {
                // Re-check range in case the item moved
                double collectDistSq = Math.pow(mole.method_17681() * 0.5 + 1.2, 2.0);
                // Pickup reach is wider than the surfacing radius: half width plus 1.2, so a width
                // of 1.0 allows 1.7 (2.89 squared).
                boolean picked = false;
                if (!targetInvalid && mole.method_5858(target) <= collectDistSq) {
                    class_1799 stack = target.method_6983().method_7972();
                    if (mole.tryPickupItem(stack)) {
                        // The item entity goes away only when tryPickupItem accepts the stack; on
                        // refusal it stays in the world.
                        target.method_31472();
                        picked = true;
                    }
                }
                // A successful pickup keeps the mole surfaced another 30 + 40 = 70 ticks before
                // the 55-tick dive.
                if (picked) {
                    mole.triggerActionAnim();
                    phase = 3;
                    phaseTicks = ACTION_TICKS;
                } else {
                    // Item escaped or can't pick up: back underground and re-stalk
                    mole.setUnderground(true);
                    phase = 0;
                    navigateToTarget();
                    // A path was just requested, so the repath check waits 2 ticks instead of
                    // replacing it on the next tick.
                    repathTick = 2;
                }
            }

        } else if (phase == 3) {
            // --- action animation ---
            if (--phaseTicks <= 0) {
                phase = 4;
                phaseTicks = POST_ACTION_IDLE_TICKS;
            }
            
        } else if (phase == 4) {
            // --- pause after the action, then head back underground ---
            if (--phaseTicks <= 0) {
                mole.setUnderground(true);
                phase = 5;
                phaseTicks = EXIT_TICKS;
            }

        } else if (phase == 5) {
            // --- diving animation ---
            if (--phaseTicks <= 0) {
                // With the target cleared and phase back at 0, the continue check fails and the
                // goal ends after the dive.
                target = null;
                phase = 0;
            }
        }
    }

    private void tickApproachRepath(double horizontalDistSq) {
        // Repath decisions run only every 2 to 6 calls, not every tick.
        if (--repathTick > 0) return;

        boolean noPath = mole.method_5942().method_6357();
        // Moved means the squared distance grew by more than 0.16 since the last check, e.g. 9.0
        // to above 9.16; after a reset the stored MAX_VALUE means the first check never counts.
        boolean targetMoved = horizontalDistSq > lastHorizontalDistSq + 0.16;
        if (noPath || targetMoved) {
            navigateToTarget();
        }

        // A target pulling away is checked again after 2 ticks, a steady one after 6.
        repathTick = targetMoved ? 2 : 6;
        lastHorizontalDistSq = horizontalDistSq;
    }

    private void navigateToTarget() {
        if (target == null) {
            return;
        }
        mole.method_5942().method_6337(target.method_23317(), target.method_23318(), target.method_23321(), 1.0D);
    }

    private void resetApproachTracking() {
        repathTick = 0;
        // MAX_VALUE makes the next distance comparison report no movement.
        lastHorizontalDistSq = Double.MAX_VALUE;
    }

    @Override
    public void method_6270() {
        target = null;
        phase = 0;
        phaseTicks = 0;
        resetApproachTracking();
        mole.method_5942().method_6340();
        // Stopping from any phase sends a surfaced mole back underground.
        if (!mole.isUnderground()) mole.setUnderground(true);
    }

    /** Items the Moleworm collects. */
    public static boolean isCollectible(class_1799 stack) {
        // Empty stacks are never collectible, whatever their item.
        if (stack.method_7960()) return false;
        if (stack.method_31574(class_1802.field_8477)
            || stack.method_31574(class_1802.field_8687)
            || stack.method_31574(class_1802.field_27063)
            || stack.method_31574(class_1802.field_8155)
            || stack.method_31574(class_1802.field_8759)
            || stack.method_31574(class_1802.field_8434)) return true;
        if (stack.method_31574(class_1802.field_8620)
            || stack.method_31574(class_1802.field_8695)
            || stack.method_31574(class_1802.field_27022)
            || stack.method_31574(class_1802.field_22020)
            || stack.method_31574(class_1802.field_33400)
            || stack.method_31574(class_1802.field_33402)
            || stack.method_31574(class_1802.field_33401)) return true;
        if (stack.method_31574(class_1802.field_20412)
            || stack.method_31574(class_1802.field_20391)
            || stack.method_31574(class_1802.field_8110)
            || stack.method_31574(class_1802.field_8145)) return true;
        return false;
    }
}
