package com.selnero.sound.client;

import com.selnero.entity.animal.MoleWormEntity;
import com.selnero.sound.MoleWormSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Per-entity state-change sounds for the Mole Worm: samples the entity's
 * animation state each client tick and fires sounds on transitions.
 */
@Environment(EnvType.CLIENT)
public class MoleWormSoundManager {

	/**
	 * Keyed by entity UUID; entries stay until remove or clearAll.
	 */
	private static final Map<UUID, PerEntityState> STATES = new HashMap<>();

	/**
	 * Checks run in priority order: stun, enter, exit, idle, sleep, action. Each branch returns,
	 * so only one sound path runs per tick, and leaving a state clears its once-only flag.
	 */
	public static void tick(MoleWormEntity mole) {
		UUID id = mole.method_5667();
		PerEntityState s = STATES.computeIfAbsent(id, k -> new PerEntityState());

		int transition = mole.getTransitionAnimPublic();
		int stunPhase = mole.getStunPhasePublic();
		boolean isIdle = mole.isInIdleAnim();
		boolean isSleep = mole.isInSleepLoopAnim();
		boolean isAction = mole.isInActionAnim();

		// Stun pre-phase: play the jump sound once when stunPhase becomes 1.
		if (stunPhase == 1) {
			if (!s.stunPreSoundPlayed) {
				playAt(mole, MoleWormSounds.MOLE_WORM_JUMP, 1.0f, 1.0f);
				s.stunPreSoundPlayed = true;
			}
			return;
		}
		s.stunPreSoundPlayed = false;

		// Enter transition (transitionAnim=1): fires dig + emerge once per cycle.
		if (transition == 1) {
			if (!s.enterSoundPlayed) {
				playAt(mole, MoleWormSounds.MOLE_WORM_DIG, 1.0f, 1.0f);
				playAt(mole, MoleWormSounds.MOLE_WORM_EMERGE, 1.0f, 1.0f);
				s.enterSoundPlayed = true;
			}
			// Entering again resets exit and idle state, so the next exit waits its full 25 ticks.
			s.exitDigPlayed = false;
			s.exitTicksElapsed = 0;
			s.sniffCooldown = 0;
			s.actionSoundPlayed = false;
			return;
		}
		s.enterSoundPlayed = false;

		// Exit transition (transitionAnim=2): play the dig sound 25 ticks
		// into the transition rather than at its start.
		if (transition == 2) {
			// Counts ticks spent in the exit transition; the dig fires on the 25th.
			s.exitTicksElapsed++;
			if (!s.exitDigPlayed && s.exitTicksElapsed >= 25) {
				playAt(mole, MoleWormSounds.MOLE_WORM_DIG, 1.0f, 1.0f);
				s.exitDigPlayed = true;
			}
			s.sniffCooldown = 0;
			s.actionSoundPlayed = false;
			return;
		}
		s.exitDigPlayed = false;
		s.exitTicksElapsed = 0;

		// Idle anim loop: repeat the sniff sound on a random timer.
		if (isIdle) {
			// Cooldown starts at 0, so the first idle tick sniffs at once; later sniffs come 25 to
			// 39 ticks apart.
			s.sniffCooldown--;
			if (s.sniffCooldown <= 0) {
				playAt(mole, MoleWormSounds.MOLE_WORM_SNIFF, 0.6f, 1.0f);
				s.sniffCooldown = 25 + mole.method_59922().method_43048(15);
			}
			s.actionSoundPlayed = false;
			return;
		}

		// Sleep loop: the same SNIFF sound, just played softer + slower.
		if (isSleep) {
			s.sniffCooldown--;
			if (s.sniffCooldown <= 0) {
				playAt(mole, MoleWormSounds.MOLE_WORM_SNIFF, 0.4f, 0.9f);
				// Sleep sniffs come 50 to 59 ticks apart.
				s.sniffCooldown = 50 + mole.method_59922().method_43048(10);
			}
			s.actionSoundPlayed = false;
			return;
		}
		// Leaving idle and sleep zeroes the cooldown, so the next idle or sleep sniffs straight
		// away.
		s.sniffCooldown = 0;

		// Action anim: play pickup sound once per play.
		if (isAction) {
			if (!s.actionSoundPlayed) {
				// Pitch varies randomly between 0.9 and 1.1.
				playAt(mole, MoleWormSounds.MOLE_WORM_PICKUP, 0.8f, 0.9f + mole.method_59922().method_43057() * 0.2f);
				s.actionSoundPlayed = true;
			}
			return;
		}
		s.actionSoundPlayed = false;
	}

	public static void remove(UUID uuid) {
		STATES.remove(uuid);
	}

	public static void clearAll() {
		STATES.clear();
	}

	private static void playAt(MoleWormEntity mole, class_3414 event, float volume, float pitch) {
		class_310 mc = class_310.method_1551();
		// Does nothing while there is no client level.
		if (mc.field_1687 == null) return;
		mc.field_1687.method_8486(mole.method_23317(), mole.method_23318(), mole.method_23321(), event, class_3419.field_15254, volume, pitch, false);
	}

	@Environment(EnvType.CLIENT)
	private static class PerEntityState {
		boolean stunPreSoundPlayed = false;
		boolean enterSoundPlayed = false;
		boolean exitDigPlayed = false;
		int exitTicksElapsed = 0;
		int sniffCooldown = 0;
		boolean actionSoundPlayed = false;
	}
}
