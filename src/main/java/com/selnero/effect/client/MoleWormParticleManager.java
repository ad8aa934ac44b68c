/*
 * Spawns ground-block particles around mole worms on the client, driven by getTransitionAnimPublic
 * and isInWalkLoopAnim. tick runs a small per-entity state machine: transition 1 fires one enter
 * burst, and transition 2 fires one exit burst once 25 calls have passed in it. Otherwise the walk
 * loop leaves a trail every third call. Per-mole flags and counters live in STATES keyed by UUID
 * and stay there until remove is called. Both spawning helpers take their particle from
 * resolveGroundParticle, so nothing spawns when that lookup returns null.
 */
package com.selnero.effect.client;

import com.selnero.entity.animal.MoleWormEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class MoleWormParticleManager {
    private static final int ENTER_BURST_COUNT = 18;
    private static final int EXIT_BURST_COUNT = 18;
    private static final int WALK_BURST_COUNT = 3;
    private static final int WALK_BURST_INTERVAL_TICKS = 2;

    /**
     * An entry is created lazily on a mole's first tick and is dropped only by remove.
     */
    private static final Map<UUID, PerEntityState> STATES = new HashMap<>();

    private MoleWormParticleManager() {}

    public static void tick(MoleWormEntity mole) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return;

        PerEntityState state = STATES.computeIfAbsent(mole.method_5667(), k -> new PerEntityState());
        // Any value other than 1 or 2 is treated as no transition and falls through to the walk
        // logic.
        int transition = mole.getTransitionAnimPublic();

        // Enter/Exit bursts are switch-triggered by transition anim state.
        if (transition == 1) {
            if (!state.enterBurstPlayed) {
                spawnBurst(mole, ENTER_BURST_COUNT);
                state.enterBurstPlayed = true;
            }
            // Clearing the exit state here lets the next exit play its burst again. Zeroing
            // walkCooldown makes the trail fire on the first walk call afterwards.
            state.exitBurstPlayed = false;
            state.exitTicks = 0;
            state.walkCooldown = 0;
            return;
        }

        // Reset as soon as the enter transition ends, so a later enter plays its burst again.
        state.enterBurstPlayed = false;

        if (transition == 2) {
            // exitTicks counts calls spent in transition 2. The burst is once-only because
            // exitBurstPlayed stays set until transition 2 ends.
            state.exitTicks++;
            // Exit burst after 25 ticks of the Exit anim.
            if (!state.exitBurstPlayed && state.exitTicks >= 25) {
                spawnBurst(mole, EXIT_BURST_COUNT);
                state.exitBurstPlayed = true;
            }
            state.walkCooldown = 0;
            return;
        }

        state.exitBurstPlayed = false;
        state.exitTicks = 0;

        // While in the walk loop anim, leave a trail of ground particles behind.
        if (mole.isInWalkLoopAnim()) {
            // The decrement comes after the comparison. A cooldown of 0 spawns at once and is
            // reloaded to 2, and the next two calls read 2 and 1 and skip, so an interval of 2
            // means a trail every third call.
            if (state.walkCooldown-- <= 0) {
                spawnWalkTrail(mole, WALK_BURST_COUNT);
                state.walkCooldown = WALK_BURST_INTERVAL_TICKS;
            }
        } else {
            // Leaving the walk loop zeroes the cooldown so the next walk starts with an immediate
            // trail.
            state.walkCooldown = 0;
        }
    }

    public static void remove(UUID uuid) {
        STATES.remove(uuid);
    }

    private static void spawnBurst(MoleWormEntity mole, int count) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return;

        double x = mole.method_23317();
        // Particles start 0.06 above the mole's y coordinate.
        double y = mole.method_23318() + 0.06;
        double z = mole.method_23321();

        class_2388 groundParticle = resolveGroundParticle(mole, x, z);
        if (groundParticle == null) return;

        for (int i = 0; i < count; i++) {
            // Each particle gets a random horizontal angle and a horizontal speed of 0.02 plus
            // 0.10 times a random draw. Its upward speed is 0.16 plus 0.18 times another draw,
            // which throws a ring of particles up and out.
            double angle = mole.method_59922().method_43058() * Math.PI * 2.0;
            double spread = 0.02 + mole.method_59922().method_43058() * 0.10;
            double vx = Math.cos(angle) * spread;
            double vz = Math.sin(angle) * spread;
            double vy = 0.16 + mole.method_59922().method_43058() * 0.18;
            mc.field_1687.method_8406(groundParticle, x, y, z, vx, vy, vz);
        }
    }

    private static void spawnWalkTrail(MoleWormEntity mole, int count) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return;

        double x = mole.method_23317();
        double y = mole.method_23318() + 0.06;
        double z = mole.method_23321();

        class_2388 groundParticle = resolveGroundParticle(mole, x, z);
        if (groundParticle == null) return;

        class_243 velocity = mole.method_18798();
        double vxMove = velocity.field_1352;
        double vzMove = velocity.field_1350;
        double speedSqr = vxMove * vxMove + vzMove * vzMove;
        // Below a squared horizontal speed of 1e-6 (speed 0.001) there is no usable direction to
        // trail behind, so a plain burst of the same count is spawned instead. This also avoids
        // dividing by a near-zero speed.
        if (speedSqr < 1.0E-6) {
            spawnBurst(mole, count);
            return;
        }

        // Dividing by the speed gives a unit vector pointing backwards: velocity (0.3, 0.4) has
        // speed 0.5 and back direction (-0.6, -0.8).
        double speed = Math.sqrt(speedSqr);
        // Trail should fly backward (opposite movement direction).
        double backX = -vxMove / speed;
        double backZ = -vzMove / speed;

        for (int i = 0; i < count; i++) {
            double lateral = (mole.method_59922().method_43058() - 0.5) * 0.10;
            double forwardNoise = mole.method_59922().method_43058() * 0.04;

            // (-backZ, backX) is perpendicular to the back direction, so lateral shifts each
            // particle sideways across the path by an offset centred on zero.
            double px = x + (-backZ) * lateral;
            double pz = z + (backX) * lateral;

            // Backward-fly + small upward lift.
            double pxVel = backX * (0.06 + forwardNoise) + (mole.method_59922().method_43058() - 0.5) * 0.02;
            double pzVel = backZ * (0.06 + forwardNoise) + (mole.method_59922().method_43058() - 0.5) * 0.02;
            double pyVel = 0.12 + mole.method_59922().method_43058() * 0.10;

            mc.field_1687.method_8406(groundParticle, px, y, pz, pxVel, pyVel, pzVel);
        }
    }

    private static class_2388 resolveGroundParticle(MoleWormEntity mole, double x, double z) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return null;

        // The block sampled is 0.2 below the mole's y coordinate, at its x and z.
        class_2680 groundState = mc.field_1687.method_8320(class_2338.method_49637(x, mole.method_23318() - 0.2, z));
        // Only solid, non-fluid ground blocks produce particles.
        if (!groundState.method_26215() && groundState.method_26227().method_15769()) {
            return new class_2388(class_2398.field_11217, groundState);
        }
        return null;
    }

    /**
     * Mutable per-mole record holding the two once-only burst flags, the exit counter and the walk
     * cooldown, all changed only by tick.
     */
    @Environment(EnvType.CLIENT)
    private static final class PerEntityState {
        boolean enterBurstPlayed;
        boolean exitBurstPlayed;
        int exitTicks;
        int walkCooldown;
    }
}
