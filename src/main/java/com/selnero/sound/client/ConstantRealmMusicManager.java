/*
 * Drives The Constant's client music from static state shared by tick and several event hooks.
 * tick watches field_6235 for new hits, plays stingers on phase changes, counts down the combat
 * grace, starts fades and clears finished layers. Combat starts a danger layer plus a bed tracking
 * its volume, boss entry replaces it with a boss layer, and after COMBAT_GRACE_TICKS idle tick
 * calls the active layer fades. Work blocks can start a work track that combat and stingers stop;
 * leaving the dimension resets everything.
 */
package com.selnero.sound.client;

import com.selnero.sound.ConstantRealmSounds;
import com.selnero.world.time.ConstantRealmTime;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3481;

import org.jetbrains.annotations.Nullable;

/**
 * Client music for The Constant: stingers, stacked combat layers,
 * boss fade, and rare work loops.
 */
@Environment(EnvType.CLIENT)
public final class ConstantRealmMusicManager {

	/** Id of The Constant dimension. */
	private static final class_2960 THE_CONSTANT = class_2960.method_60655("selnero", "the_constant");

	/**
	 * Tick calls of inactivity allowed before the boss or danger layer begins to fade.
	 */
	private static final int COMBAT_GRACE_TICKS = 160;

	/**
	 * Also handed to the bed follower as the main peak: with danger at 0.425 the bed plays 0.1 ×
	 * 0.425 / 0.85 = 0.05.
	 */
	private static final float DANGER_MUSIC_VOLUME = 0.85f;
	/** Peak volume of the bed layer that follows the danger layer. */
	private static final float DANGER_BED_VOLUME = 0.1f;
	private static final float BOSS_MUSIC_VOLUME = 0.9f;
	private static final float WORK_MUSIC_VOLUME = 0.8f;
	private static final float STINGER_VOLUME = 0.55f;
	/** Chance per broken work block to start the work track; grows with each miss. */
	private static final float WORK_TRIGGER_BASE = 0.3f;
	/**
	 * Added per missed roll: after 8 misses 0.3 + 8 × 0.05 reaches the 0.7 cap, which every later
	 * roll keeps.
	 */
	private static final float WORK_TRIGGER_STEP = 0.05f;
	private static final float WORK_TRIGGER_MAX = 0.7f;
	private static final int WORK_MUSIC_COOLDOWN_TICKS = 2400;

	private static final Random RANDOM = new Random();

	/**
	 * Reloaded on combat activity or boss entry; decremented only while a boss or danger layer is
	 * active.
	 */
	private static int combatGraceTicksRemaining;
	/**
	 * field_6235 seen on the previous tick; -1 means no baseline yet, so the first sample never
	 * counts as a hit.
	 */
	private static int lastPlayerHurtTime = -1;

	/**
	 * A layer counts as active while its method_4793 returns false; tick nulls it once that turns
	 * true.
	 */
	@Nullable private static FadingMusicSoundInstance dangerLayerMusic;
	@Nullable private static DangerBedFollowerSoundInstance dangerBedMusic;
	@Nullable private static FadingMusicSoundInstance bossMusic;
	@Nullable private static class_1113 workMusic;

	/**
	 * Previous sample for stinger detection; a null phase makes the next sample only a baseline.
	 */
	private static long lastDayTimeObserved = -1L;
	@Nullable private static ConstantRealmTime.Phase lastTheConstantPhase = null;

	private static int workBreakStreak;
	private static int workMusicCooldownTicksRemaining;

	private ConstantRealmMusicManager() {
	}

	public static void resetForDisconnect() {
		stopAllManaged(class_310.method_1551());
		combatGraceTicksRemaining = 0;
		lastPlayerHurtTime = -1;
		lastDayTimeObserved = -1L;
		lastTheConstantPhase = null;
		workBreakStreak = 0;
		workMusicCooldownTicksRemaining = 0;
	}

	/** Call when the local player begins a boss fight. */
	public static void enterBossCombat() {
		class_310 mc = class_310.method_1551();
		if (!isTheConstant(mc)) {
			return;
		}
		stopWork(mc);
		stopDangerLayered(mc);
		// An active boss layer is reused: restored to peak and given a fresh grace rather than
		// started twice.
		if (bossMusic != null && !bossMusic.method_4793()) {
			bossMusic.cancelFade();
			combatGraceTicksRemaining = COMBAT_GRACE_TICKS;
			return;
		}
		bossMusic = new FadingMusicSoundInstance(ConstantRealmSounds.MUSIC_FALL_BOSS, BOSS_MUSIC_VOLUME, true);
		mc.method_1483().method_4873(bossMusic);
		combatGraceTicksRemaining = COMBAT_GRACE_TICKS;
	}

	public static void exitBossCombat() {
		class_310 mc = class_310.method_1551();
		if (bossMusic != null) {
			mc.method_1483().method_4870(bossMusic);
			bossMusic = null;
		}
	}

	public static void onPlayerAttackEntity() {
		markCombatActivity(class_310.method_1551());
	}

	public static void onClientBlockBroken(class_2680 state) {
		class_310 mc = class_310.method_1551();
		if (!isTheConstant(mc) || mc.field_1724 == null) {
			return;
		}
		if (!isWorkBlock(state)) {
			return;
		}
		// Work never starts during cooldown, under an active boss or danger layer, or while
		// method_4877 still reports the last work sound.
		if (workMusicCooldownTicksRemaining > 0) {
			return;
		}
		if (bossMusic != null && !bossMusic.method_4793()) {
			return;
		}
		if (dangerLayerMusic != null && !dangerLayerMusic.method_4793()) {
			return;
		}
		if (workMusic != null && mc.method_1483().method_4877(workMusic)) {
			return;
		}

		// E.g. streak 3 gives 0.3 + 3 × 0.05 = 0.45; a nextFloat above that misses and bumps the
		// streak.
		float chance = Math.min(WORK_TRIGGER_BASE + workBreakStreak * WORK_TRIGGER_STEP, WORK_TRIGGER_MAX);
		if (RANDOM.nextFloat() > chance) {
			workBreakStreak++;
			return;
		}
		workBreakStreak = 0;
		// Cooldown applies only after a success, so misses roll again on the next broken block.
		workMusicCooldownTicksRemaining = WORK_MUSIC_COOLDOWN_TICKS;
		workMusic = class_1109.method_4759(ConstantRealmSounds.MUSIC_FALL_WORK, WORK_MUSIC_VOLUME);
		mc.method_1483().method_4873(workMusic);
	}

	public static void tick(class_310 mc) {
		if (mc.field_1687 == null) {
			resetForDisconnect();
			return;
		}
		if (mc.field_1724 == null) {
			return;
		}

		if (!isTheConstant(mc)) {
			stopAllManaged(mc);
			combatGraceTicksRemaining = 0;
			lastPlayerHurtTime = -1;
			lastDayTimeObserved = -1L;
			lastTheConstantPhase = null;
			workBreakStreak = 0;
			workMusicCooldownTicksRemaining = 0;
			return;
		}

		if (workMusicCooldownTicksRemaining > 0) {
			workMusicCooldownTicksRemaining--;
		}

		class_1657 player = mc.field_1724;
		int hurt = player.field_6235;
		// Only a rise over the last sample counts, so one hit whose value then holds or falls
		// triggers once.
		if (lastPlayerHurtTime >= 0 && hurt > lastPlayerHurtTime) {
			markCombatActivity(mc);
		}
		lastPlayerHurtTime = hurt;

		tickDayNightStingers(mc, player.method_73183());

		boolean bossActive = bossMusic != null && !bossMusic.method_4793();
		boolean dangerActive = dangerLayerMusic != null && !dangerLayerMusic.method_4793();

		// When grace runs out only one layer fades, the boss taking precedence; repeating
		// beginFadeOut each tick only sets its flag again.
		if (bossActive || dangerActive) {
			if (combatGraceTicksRemaining > 0) {
				combatGraceTicksRemaining--;
			}
			if (combatGraceTicksRemaining <= 0) {
				if (bossActive && bossMusic != null) {
					bossMusic.beginFadeOut();
				} else if (dangerActive && dangerLayerMusic != null) {
					dangerLayerMusic.beginFadeOut();
				}
			}
		}

		if (workMusic != null && !mc.method_1483().method_4877(workMusic)) {
			workMusic = null;
		}

		// A stopped danger layer takes its bed with it, and both references clear so the next
		// combat builds a new pair.
		if (dangerLayerMusic != null && dangerLayerMusic.method_4793()) {
			dangerLayerMusic = null;
			if (dangerBedMusic != null) {
				mc.method_1483().method_4870(dangerBedMusic);
				dangerBedMusic = null;
			}
		}
		if (dangerBedMusic != null && dangerBedMusic.method_4793()) {
			dangerBedMusic = null;
		}
		if (bossMusic != null && bossMusic.method_4793()) {
			bossMusic = null;
		}
	}

	/**
	 * A missing phase or time going backwards only records a baseline; DAY to DUSK and DAY to
	 * NIGHT play the dusk stinger, NIGHT to DAY plays dawn, anything else plays nothing.
	 */
	private static void tickDayNightStingers(class_310 mc, class_1937 level) {
		long dayTime = level.method_8532();
		ConstantRealmTime.Phase now = ConstantRealmTime.phaseTheConstant(dayTime);
		if (lastTheConstantPhase == null || dayTime < lastDayTimeObserved) {
			lastTheConstantPhase = now;
			lastDayTimeObserved = dayTime;
			return;
		}
		lastDayTimeObserved = dayTime;
		ConstantRealmTime.Phase prev = lastTheConstantPhase;
		lastTheConstantPhase = now;
		if (prev == ConstantRealmTime.Phase.DAY && now == ConstantRealmTime.Phase.DUSK) {
			playStinger(mc, ConstantRealmSounds.MUSIC_DUSK);
		} else if (prev == ConstantRealmTime.Phase.NIGHT && now == ConstantRealmTime.Phase.DAY) {
			playStinger(mc, ConstantRealmSounds.MUSIC_DAWN);
		} else if (prev == ConstantRealmTime.Phase.DAY && now == ConstantRealmTime.Phase.NIGHT) {
			playStinger(mc, ConstantRealmSounds.MUSIC_DUSK);
		}
	}

	private static void playStinger(class_310 mc, class_3414 event) {
		stopWork(mc);
		mc.method_1483().method_4873(class_1109.method_4759(event, STINGER_VOLUME));
	}

	/**
	 * Each call refreshes the grace; an active boss or danger layer is restored to peak instead of
	 * restarted, and only with neither active does a new danger and bed pair start.
	 */
	private static void markCombatActivity(class_310 mc) {
		if (!isTheConstant(mc)) {
			return;
		}
		stopWork(mc);
		combatGraceTicksRemaining = COMBAT_GRACE_TICKS;

		if (bossMusic != null && !bossMusic.method_4793()) {
			bossMusic.cancelFade();
			return;
		}
		if (dangerLayerMusic != null && !dangerLayerMusic.method_4793()) {
			dangerLayerMusic.cancelFade();
			return;
		}

		dangerLayerMusic = new FadingMusicSoundInstance(ConstantRealmSounds.MUSIC_FALL_DANGER, DANGER_MUSIC_VOLUME, true);
		dangerBedMusic = new DangerBedFollowerSoundInstance(
				ConstantRealmSounds.MUSIC_FALL_DANGER_BED,
				dangerLayerMusic,
				DANGER_MUSIC_VOLUME,
				DANGER_BED_VOLUME,
				true);
		mc.method_1483().method_4873(dangerLayerMusic);
		mc.method_1483().method_4873(dangerBedMusic);
	}

	private static void stopWork(class_310 mc) {
		if (workMusic != null) {
			mc.method_1483().method_4870(workMusic);
			workMusic = null;
		}
	}

	private static void stopDangerLayered(class_310 mc) {
		if (dangerLayerMusic != null) {
			mc.method_1483().method_4870(dangerLayerMusic);
			dangerLayerMusic = null;
		}
		if (dangerBedMusic != null) {
			mc.method_1483().method_4870(dangerBedMusic);
			dangerBedMusic = null;
		}
	}

	private static void stopAllManaged(class_310 mc) {
		stopWork(mc);
		stopDangerLayered(mc);
		if (bossMusic != null) {
			mc.method_1483().method_4870(bossMusic);
			bossMusic = null;
		}
	}

	private static boolean isWorkBlock(class_2680 state) {
		if (state.method_26164(class_3481.field_15475)) {
			return true;
		}
		return state.method_26164(class_3481.field_33715);
	}

	/**
	 * Compares the world's dimension id with THE_CONSTANT; false when there is no world.
	 */
	private static boolean isTheConstant(class_310 mc) {
		if (mc.field_1687 == null) {
			return false;
		}
		return mc.field_1687.method_27983().method_29177().equals(THE_CONSTANT);
	}
}
