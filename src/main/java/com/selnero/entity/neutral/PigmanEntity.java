/*
 * A brain-driven mob that can be hired with meat, follows its owner and copies the owner's
 * chopping or mining, fights alongside nearby pigmen, sleeps in an assigned bed at night, panics
 * in darkness when it has no home and gathers at daytime meeting points. Each server tick,
 * method_5958 runs the brain, then rebuilds an ordered activity list from hire state, time of day,
 * light and threat, and counts down the hire, cooldown and action timers. The nested behavior
 * classes read and write this entity's own fields (homePos, ownerUuid, workMode, workTargetPos,
 * the wake and day-social timers) and share the walk-target, look-target, attack-target and
 * meeting-point brain memories. Short action counters kept in tracked data both freeze movement
 * and choose the animation in registerControllers, and SPEECH_TEXT carries a translation key that
 * is cleared when its display countdown ends. Hire time, cooldowns, owner, sleep state and home
 * are written by method_5652 and read back by method_5749.
 */
package com.selnero.entity.neutral;

import com.selnero.block.ModBlocks;
import com.selnero.block.blockentity.custom.PigmanBedBlockEntity;
import com.selnero.block.util.PigmanHouseHelper;
import com.selnero.damagesource.ModDamageTypes;
import com.selnero.entity.ModEntities;
import com.selnero.entity.ai.navigation.PigmanGroundPathNavigation;
import com.selnero.entity.component.SanityAura;
import com.selnero.entity.component.SanityAuraProvider;
import com.selnero.entity.util.stateutil.Eater;
import com.selnero.entity.util.stateutil.Sleepable;
import com.selnero.item.ModItemTags;
import com.selnero.sound.PigmanSounds;
import com.selnero.tag.ModBlockTags;
import com.selnero.world.time.ConstantRealmTime;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Dynamic;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_10192;
import net.minecraft.class_11;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1314;
import net.minecraft.class_1408;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3481;
import net.minecraft.class_4095;
import net.minecraft.class_4097;
import net.minecraft.class_4101;
import net.minecraft.class_4102;
import net.minecraft.class_4103;
import net.minecraft.class_4107;
import net.minecraft.class_4110;
import net.minecraft.class_4112;
import net.minecraft.class_4125;
import net.minecraft.class_4140;
import net.minecraft.class_4141;
import net.minecraft.class_4142;
import net.minecraft.class_4148;
import net.minecraft.class_4149;
import net.minecraft.class_4168;
import net.minecraft.class_4174;
import net.minecraft.class_4208;
import net.minecraft.class_4813;
import net.minecraft.class_4815;
import net.minecraft.class_4818;
import net.minecraft.class_4824;
import net.minecraft.class_4828;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5532;
import net.minecraft.class_6019;
import net.minecraft.class_6862;
import net.minecraft.class_7893;
import net.minecraft.class_7895;
import net.minecraft.class_7923;
import net.minecraft.class_9;
import net.minecraft.class_9334;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animatable.processing.AnimationProcessor;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * All behavior runs through the brain built in method_18867. The Eater and Sleepable methods below
 * only flip tracked flags, and getSanityAura hands out the aura object built in the constructor.
 */
public class PigmanEntity extends class_1314 implements GeoEntity, Eater, Sleepable, SanityAuraProvider<PigmanEntity> {

    /**
     * NONE keeps the WORK activity out of the priority list and stops FindAndBreakBlockBehavior.
     * detectOwnerWorkActivity switches to CHOP or MINE from the block the owner is breaking. The
     * mode falls back to NONE when findTarget finds no matching block, or when the hire runs out.
     */
    public enum WorkMode { NONE, CHOP, MINE }

    /**
     * Must match the loop name inside IDLE_HAPPY_ANIM, because isIdleHappyAnimationPlaying
     * compares the playing animation by this string.
     */
    private static final String IDLE_HAPPY_ANIMATION_NAME = "idle_happy";
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation IDLE_CREEPY_ANIM = RawAnimation.begin().thenLoop("idle_creepy");
    private static final RawAnimation IDLE_HAPPY_ANIM = RawAnimation.begin().thenLoop("idle_happy");
    private static final RawAnimation IDLE_ANGRY_ANIM = RawAnimation.begin().thenLoop("idle_angry");
    private static final RawAnimation IDLE_SCARED_ANIM = RawAnimation.begin().thenLoop("idle_scared");
    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("walk_loop");
    private static final RawAnimation RUN_ANIM = RawAnimation.begin().thenLoop("run_loop");
    private static final RawAnimation EAT_ANIM = RawAnimation.begin().thenPlay("eat");
    private static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("attack");
    private static final RawAnimation HUNGRY_ANIM = RawAnimation.begin().thenPlay("hungry");
    private static final RawAnimation HIT_ANIM = RawAnimation.begin().thenPlay("hit");
    private static final RawAnimation TAKE_ANIM = RawAnimation.begin().thenPlay("take");
    private static final RawAnimation REJECT_ANIM = RawAnimation.begin().thenPlay("reject");
    /**
     * Plays sleep_pre once and then loops sleep_loop. It is used while sleeping off the bed;
     * INBED_ANIM is used when IN_BED is also set.
     */
    private static final RawAnimation SLEEP_ANIM = RawAnimation.begin().thenPlay("sleep_pre").thenLoop("sleep_loop");
    private static final RawAnimation INBED_ANIM = RawAnimation.begin().thenLoop("inbed");


    /**
     * Tracked data keys, all registered on this class, with their defaults set in method_5693. The
     * boolean flags and the countdowns are read by registerControllers to pick the animation, and
     * the countdowns are decremented in method_5958.
     */
    private static final class_2940<Boolean> IS_EATING = class_2945.method_12791(PigmanEntity.class, class_2943.field_13323);
    private static final class_2940<class_1799> EATING_ITEM = class_2945.method_12791(PigmanEntity.class, class_2943.field_13322);
    private static final class_2940<Integer> EAT_TICKS = class_2945.method_12791(PigmanEntity.class, class_2943.field_13327);
    /**
     * Set to ATTACK_ANIM_TICKS by a swing or by every tenth tick of block breaking. While above
     * zero it locks movement through shouldLockMovementForAction, and PigmanCombatBehavior waits
     * for it to reach zero before evading.
     */
    private static final class_2940<Integer> ATTACK_TICKS = class_2945.method_12791(PigmanEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> IS_HIRED = class_2945.method_12791(PigmanEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IS_SLEEPING = class_2945.method_12791(PigmanEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> HIT_TICKS = class_2945.method_12791(PigmanEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> TAKE_TICKS = class_2945.method_12791(PigmanEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> REJECT_TICKS = class_2945.method_12791(PigmanEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> IS_RUNNING = class_2945.method_12791(PigmanEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IS_SCARED = class_2945.method_12791(PigmanEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IN_BED = class_2945.method_12791(PigmanEntity.class, class_2943.field_13323);
    /**
     * Holds a translation key such as speech.selnero.pigman.fight.2, not display text. It is reset
     * to "" when SPEECH_TICKS counts down to zero.
     */
    private static final class_2940<String> SPEECH_TEXT = class_2945.method_12791(PigmanEntity.class, class_2943.field_13326);
    private static final class_2940<Integer> SPEECH_TICKS = class_2945.method_12791(PigmanEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> HAS_FIGHT_TARGET = class_2945.method_12791(PigmanEntity.class, class_2943.field_13323);
    /**
     * Set in method_5958 while 0 < hireTicks < HIRE_WARNING_TICKS, so the idle animation can
     * sometimes show HUNGRY_ANIM near the end of a hire.
     */
    private static final class_2940<Boolean> HIRE_ENDING = class_2945.method_12791(PigmanEntity.class, class_2943.field_13323);


    /**
     * Save keys used by method_5652 and method_5749. Owner UUID, hire flag and sleep flag use
     * inline string keys instead.
     */
    private static final String NBT_HIRE_TICKS = "PigmanHireTicks";
    private static final String NBT_VEG_COOLDOWN_TICKS = "PigmanVegCooldownTicks";
    private static final String NBT_TOO_CLOSE_COOLDOWN_TICKS = "PigmanTooCloseSpeechCooldownTicks";
    private static final String NBT_HOME_X = "PigmanHomeX";
    private static final String NBT_HOME_Y = "PigmanHomeY";
    private static final String NBT_HOME_Z = "PigmanHomeZ";
    private static final String NBT_HAS_HOME = "PigmanHasHome";


    /**
     * Each 4 nutrition of meat buys 12,000 ticks of hire. Nutrition 8 adds 8 * 12000 / 4 = 24,000
     * ticks, and the total is capped at HIRE_MAX_TICKS.
     */
    private static final int HIRE_TICKS_PER_4_NUTRITION = 12_000;
    /**
     * Upper bound for hireTicks, applied both when feeding and when loading saved data.
     */
    private static final int HIRE_MAX_TICKS = 60_000;
    /**
     * After a vegetarian food is accepted, further vegetarian food is rejected for 300 ticks. Meat
     * is never blocked by this cooldown.
     */
    private static final int VEGETARIAN_ACCEPT_COOLDOWN_TICKS = 300;
    private static final int AVOID_PLAYER_RUN_TICKS = 10;
    /**
     * Combat timing: a swing sets ATTACK_TICKS to 13. Damage lands when the attack phase reaches 8
     * ticks. Evading starts once the phase has run at least 9 ticks and ATTACK_TICKS has counted
     * down to zero.
     */
    private static final int ATTACK_ANIM_TICKS = 13;
    private static final int ATTACK_DAMAGE_DELAY_TICKS = 8;
    private static final int ATTACK_EVADE_START_TICKS = 9;
    private static final int HIT_ANIM_TICKS = 10;
    private static final int TAKE_ANIM_TICKS = 15;
    private static final int REJECT_ANIM_TICKS = 20;
    /**
     * 30 * 60 = 1800 ticks of remaining hire time, below which HIRE_ENDING turns on.
     */
    private static final int HIRE_WARNING_TICKS = 30 * 60;

    /**
     * Shared speed for chasing a target, evading after a swing and fleeing a player who is too
     * close.
     */
    private static final float CHASE_SPEED = 1.3333334F;
    /**
     * One 30-block radius serves target selection, sharing targets with other pigmen, checking
     * that a target is still valid, and how close the owner must be for work detection.
     */
    private static final double FIGHT_SHARED_RANGE = 30.0;
    private static final float FOLLOW_SPEED = 1.0F;
    /**
     * With these two values, a hired pigman walks to its owner beyond 6 blocks and teleports
     * beyond 24. method_5958 also shows it running when the distance is between 12 and 24.
     */
    private static final double FOLLOW_START_DIST = 6.0;
    private static final double TELEPORT_DIST = 24.0;
    /**
     * The work search covers a 17 x 7 x 17 box around the pigman (dy is fixed at -3..3). One block
     * takes 50 ticks of standing next to it to break.
     */
    private static final int WORK_SEARCH_RADIUS = 8;
    private static final int WORK_BREAK_TICKS = 50;
    /**
     * A voluntary line shows for 80 ticks, while the cooldown lasts 200. There are therefore at
     * least 120 silent ticks before the next non-forced line.
     */
    private static final int SPEECH_COOLDOWN = 200;
    private static final int TOO_CLOSE_SPEECH_COOLDOWN_TICKS = 20;
    private static final int SPEECH_DISPLAY_TICKS = 80;
    /**
     * Flee starts when a player comes within 3 blocks. The flee destination is 6 blocks straight
     * away from that player.
     */
    private static final double AVOID_PLAYER_DIST = 3.0;
    private static final double AVOID_PLAYER_WALK_DIST = 6.0;
    /**
     * Reach used to start a swing. The damage check later allows an extra 0.35, i.e. 2.85 blocks,
     * so a target that backs off slightly can still be hit.
     */
    private static final double PIGMAN_ATTACK_REACH = 2.5;
    private static final double PIGMAN_EVADE_DIST = 5.0;
    /**
     * Longest time spent backing off after a swing before approaching again. The evade also ends
     * earlier once navigation is idle.
     */
    private static final int COMBAT_EVADE_TICKS = 25;
    /**
     * One threshold used as the darkness line throughout. Light below 5 at night causes panic and
     * the scared mood, and it blocks sleeping outside a home bed. findNearbyLightSpot only accepts
     * spots at 5 or above.
     */
    private static final int NIGHT_SLEEP_LIGHT_THRESHOLD = 5;
    /**
     * A homeless pigman rolls for sleep at most once per 1200 ticks at night. A roll passes with a
     * 30% chance, and only if the light is at least 5.
     */
    private static final int NIGHT_SLEEP_CHECK_INTERVAL_TICKS = 1200;
    private static final float NIGHT_SLEEP_CHANCE = 0.3F;
    /**
     * After leaving darkness the scared mood lasts another 400 ticks. updateScaredMood resets it
     * to this value on every dark tick.
     */
    private static final int SCARED_MOOD_TICKS = 400;
    /**
     * Light-spot search uses a 21 x 5 x 21 box and is redone on every PanicDarkBehavior tick.
     */
    private static final int PANIC_LIGHT_SEARCH_RADIUS = 10;
    private static final float PANIC_MOVE_SPEED = 1.2F;
    private static final float HOME_RETURN_RUN_SPEED = 1.25F;
    /**
     * After being woken by damage or by an interaction, SLEEP is kept out of the activity list for
     * 80 ticks, and GoToHomeBehavior and SleepBehavior refuse to start.
     */
    private static final int WAKE_FROM_DAMAGE_COOLDOWN_TICKS = 80;
    /** Speed toward the assigned daytime meeting point. */
    private static final float DAY_GO_MEETING_SPEED = 0.85F;
    /**
     * Squared distance of 9, i.e. 3 blocks. Walking to the meeting point starts only beyond this,
     * and continues until within 2 blocks (squared 4.0).
     */
    private static final double MEETING_ARRIVE_DIST_SQR = 9.0;
    /**
     * Horizontal distance (sqr) to the bed below which the move control is driven directly instead of nav pathing.
     */
    private static final double GO_HOME_MOVE_CONTROL_MAX_DIST_SQ = 9.0;
    /** Horizontal distance (sqr) to the bed at which the pigman snaps onto it. */
    private static final double GO_HOME_SNAP_HORIZONTAL_DIST_SQ = 2.25;
    /**
     * Doors are only closed if within this distance of the bed foot when sleeping starts.
     */
    private static final double SLEEP_DOOR_CLOSE_MAX_DIST_TO_FOOT = 16.0;

    /**
     * Custom activities are registered by id when the class loads, so the same instances are
     * shared by every pigman brain.
     */
    public static final class_4168 FOLLOW_OWNER = class_2378.method_10226(class_7923.field_41132, "selnero:follow_owner", new class_4168("selnero:follow_owner"));
    public static final class_4168 WORK = class_2378.method_10226(class_7923.field_41132, "selnero:work", new class_4168("selnero:work"));
    public static final class_4168 PANIC_DARK = class_2378.method_10226(class_7923.field_41132, "selnero:panic_dark", new class_4168("selnero:panic_dark"));
    public static final class_4168 SLEEP = class_2378.method_10226(class_7923.field_41132, "selnero:sleep", new class_4168("selnero:sleep"));
    /** Pigman-only daytime social activity. */
    public static final class_4168 DAY_SOCIAL = class_2378.method_10226(
            class_7923.field_41132, "selnero:day_social", new class_4168("selnero:day_social"));

    /**
     * Memory types the brain is created with. It includes every memory this class reads or writes,
     * such as the attack target (field_22355), walk target (field_18445), look target
     * (field_18446), meeting point (field_18440) and door set (field_26389).
     */
    private static final ImmutableList<? extends class_4140<?>> MEMORY_TYPES = ImmutableList.of(
            class_4140.field_18441,
            class_4140.field_18442,
            class_4140.field_18443,
            class_4140.field_18444,
            class_4140.field_22332,
            class_4140.field_38397,
            class_4140.field_18446,
            class_4140.field_18445,
            class_4140.field_19293,
            class_4140.field_18449,
            class_4140.field_26389,
            class_4140.field_18447,
            class_4140.field_18451,
            class_4140.field_18452,
            class_4140.field_22355,
            class_4140.field_22475,
            class_4140.field_18438,
            class_4140.field_18440);

    /**
     * Sensor types attached to the same brain. They are passed with MEMORY_TYPES to method_28311.
     */
    private static final ImmutableList<? extends class_4149<? extends class_4148<? super PigmanEntity>>> SENSOR_TYPES = ImmutableList.of(
            class_4149.field_18466,
            class_4149.field_18467,
            class_4149.field_22358,
            class_4149.field_18469);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The aura function is installed in the constructor. The aura is nonzero only while the pigman
     * is hired.
     */
    private final SanityAura<PigmanEntity> sanityAura = new SanityAura<>(this);

    /**
     * The feeding player's UUID. It is replaced when another player feeds meat, and cleared when
     * the hire expires. The owner is looked up in the level by this UUID each time, so nothing
     * happens while the owner is not loaded.
     */
    private UUID ownerUuid;
    /**
     * Remaining hire time, decremented once per tick in method_5958. Reaching zero ends the hire
     * there. Feeding adds to it and it is clamped to 0..HIRE_MAX_TICKS on load.
     */
    private int hireTicks = 0;
    /**
     * Counts down from 300 after a vegetarian food is accepted. While above zero, vegetarian food
     * is rejected with the reject animation.
     */
    private int vegetarianAcceptCooldownTicks = 0;
    /**
     * Refreshed by the flee and panic behaviors while they move. It keeps IS_RUNNING true for up
     * to 10 ticks after that movement stops.
     */
    private int avoidPlayerRunTicks = 0;
    private int tooCloseSpeechCooldownTicks = 0;
    private class_2338 homePos;
    /**
     * Read by the WORK activity gate in method_5958 and by FindAndBreakBlockBehavior. It is not
     * saved, so a reloaded pigman starts with NONE.
     */
    private WorkMode workMode = WorkMode.NONE;
    /**
     * The block currently being broken. It is null between blocks, and FindAndBreakBlockBehavior
     * searches again whenever it is null or no longer matches the tag.
     */
    private class_2338 workTargetPos;
    private int workBreakProgress;
    private int speechCooldown = 0;
    /**
     * The category of the last line spoken. The work and dusk lines check it so the same category
     * is not voiced twice in a row.
     */
    private String lastSpeechCategory = "";
    /**
     * Set on the first meat hire. When the receive_item line finishes its display, method_5958
     * forces one hired line.
     */
    private boolean pendingHireSpeechAfterReceive;
    /**
     * The idle variant is rolled once into lastIdleRoll when movement stops, so the idle choice
     * stays fixed until the pigman moves again instead of re-rolling every animation frame.
     */
    private boolean wasMovingLastTick;
    private float lastIdleRoll;
    /**
     * Game time of the next sleep roll. -1 means no roll yet; canTryNightSleep rolls as soon as
     * night starts and then every 1200 ticks.
     */
    private long nextSleepCheckGameTime = -1L;
    /**
     * Result of the last sleep roll. It is held between rolls and cleared by day or when a threat
     * appears.
     */
    private boolean sleepRollPassed;
    /**
     * Counts down the scared mood after darkness. IS_SCARED mirrors whether it is above zero.
     */
    private int scaredMoodTicks;
    /**
     * Set to 80 by wakeFromDamage and decremented each tick. While above zero the pigman will not
     * go to bed or fall asleep.
     */
    private int wakeFromDamageCooldownTicks;

    /**
     * Game time when the current meeting session ends. Zero means no session; the social behaviors
     * stop once this time has passed.
     */
    private long daySocialSessionEndGameTime;

    /**
     * Earliest game time for trying a new meeting. Zero means not scheduled yet, so tickDaySocial
     * first rolls a 2000 to 7999 tick delay.
     */
    private long daySocialNextTryGameTime;

    /**
     * Reset to Double.MAX_VALUE when GoToHomeBehavior starts and stops, and overwritten with the
     * current horizontal squared distance while it walks home.
     */
    private double goHomeLastHorizDistSq = Double.MAX_VALUE;

    public PigmanEntity(class_1299<? extends class_1314> entityType, class_1937 level) {
        super(entityType, level);
        this.method_5952(true);
        // The aura value depends only on isHired, so an unhired pigman contributes 0.0 to any
        // observer.
        this.sanityAura.setAuraFn((pig, observer) -> pig.isHired() ? 0.4166666666666667 : 0.0);
    }

    /**
     * Replaces the default navigation with PigmanGroundPathNavigation for every path the brain and
     * behaviors request.
     */
    @Override
    protected class_1408 method_5965(class_1937 level) {
        PigmanGroundPathNavigation nav = new PigmanGroundPathNavigation(this, level);
        nav.method_70687(true);
        return nav;
    }

    /**
     * Starts from class_1308's base attribute builder and overrides five values (35.0, 0.26, 4.0,
     * 20.0, 1.0).
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 35.0)
                .method_26868(class_5134.field_23719, 0.26)
                .method_26868(class_5134.field_23721, 4.0)
                .method_26868(class_5134.field_23717, 20.0)
                .method_26868(class_5134.field_23718, 1.0);
    }

    /**
     * Casts the brain to the pigman-typed brain. The cast holds because method_18867 always builds
     * it from method_28306 with PigmanEntity behaviors.
     */
    @Override
    public class_4095<PigmanEntity> method_18868() {
        return (class_4095<PigmanEntity>) super.method_18868();
    }

    @Override
    protected class_4095.class_5303<PigmanEntity> method_28306() {
        return class_4095.method_28311(MEMORY_TYPES, SENSOR_TYPES);
    }

    /**
     * Builds the brain from the saved dynamic, then registers the behaviors. A brain restored from
     * save and a fresh one therefore get the same activities.
     */
    @Override
    protected class_4095<?> method_18867(Dynamic<?> dynamic) {
        class_4095<PigmanEntity> brain = method_28306().method_28335(dynamic);
        registerBrainGoals(brain);
        return brain;
    }

    /**
     * Each activity gets its behaviors with priority numbers, lower numbers first. The target
     * finder class_4824 sits at priority 0 in the default, follow, work and panic activities, so a
     * threat is picked up under any of them and the fight activity, first in the method_5958 list,
     * can take over.
     */
    private static void registerBrainGoals(class_4095<PigmanEntity> brain) {
        // The field_18594 set is also the one passed to method_18890 at the end.
        // AvoidTooClosePlayerBehavior is registered here alongside the built-in behaviors rather
        // than under a single activity.
        brain.method_18882(class_4168.field_18594, 0, ImmutableList.of(
                new class_4125<>(0.8F),
                class_4107.method_46964(),
                new class_4110(45, 90),
                new class_4112(),
                new AvoidTooClosePlayerBehavior()));

        // Default activity. It runs the target finder, a random look at players (range 8) or
        // pigmen (range 4), a class_4815 entry gated on having no method_5968 target, the
        // home-based outdoor stroll, and finally a 2:3 weighted choice between class_4818 movement
        // and a class_4101 idle.
        brain.method_18881(class_4168.field_18595, ImmutableList.of(
                Pair.of(0, class_4824.<PigmanEntity>method_47119((w, e) -> findPriorityAttackTarget(w, e))),
                Pair.of(1, new class_4103<PigmanEntity>(ImmutableMap.of(class_4140.field_18446, class_4141.field_18457), ImmutableSet.of(),
                        class_4103.class_4104.field_18349, class_4103.class_4216.field_18855,
                        ImmutableList.of(
                                Pair.of(class_7895.method_47069(class_1299.field_6097, 8.0F, class_6019.method_35017(40, 80)), 1),
                                Pair.of(class_7895.method_47069(ModEntities.PIGMAN, 4.0F, class_6019.method_35017(40, 80)), 1)))),
                Pair.of(2, class_4815.<PigmanEntity>method_46947(pig -> pig.method_5968() == null, 1.0F, true, 8)),
                Pair.of(8, new PigmanOutdoorStrollBehavior()),
                Pair.of(10, new class_4103<PigmanEntity>(ImmutableMap.of(), ImmutableSet.of(),
                        class_4103.class_4104.field_18349, class_4103.class_4216.field_18855,
                        ImmutableList.of(Pair.of(class_4818.method_47018(0.8F, false), 2),
                                Pair.of(new class_4101(60, 120), 3))))));

        // Fight activity. The trailing field_22355 argument ties it to the attack-target memory.
        // The class_4813 entry erases that memory when shouldClearAttackTarget reports the target
        // invalid, and StopAttackingIfTargetGone clears the walk target for dead or missing
        // targets.
        brain.method_24527(class_4168.field_22396, 0, ImmutableList.of(
                StopAttackingIfTargetGone.create(),
                new PigmanCombatBehavior(),
                class_4813.method_46922(PigmanEntity::shouldClearAttackTarget, class_4140.field_22355)),
                class_4140.field_22355);

        // Follow activity for hired pigmen. FollowOwnerBehavior outranks the random look at
        // players and the wander, which only fill in while it is idle.
        brain.method_18881(FOLLOW_OWNER, ImmutableList.of(
                Pair.of(0, class_4824.<PigmanEntity>method_47119((w, e) -> findPriorityAttackTarget(w, e))),
                Pair.of(1, new FollowOwnerBehavior()),
                Pair.of(5, new class_4103<PigmanEntity>(ImmutableMap.of(class_4140.field_18446, class_4141.field_18457), ImmutableSet.of(),
                        class_4103.class_4104.field_18349, class_4103.class_4216.field_18855,
                        ImmutableList.of(
                                Pair.of(class_7895.method_47069(class_1299.field_6097, 8.0F, class_6019.method_35017(30, 60)), 1),
                                Pair.of(new class_4101(20, 40), 1)))),
                Pair.of(6, class_4815.<PigmanEntity>method_46947(pig -> pig.method_5968() == null, 1.0F, true, 8)),
                Pair.of(10, class_4818.method_47018(0.6F, false))));

        // Work activity. Only the target finder can interrupt breaking, so a threat found here
        // moves the pigman to the fight activity.
        brain.method_18881(WORK, ImmutableList.of(
                Pair.of(0, class_4824.<PigmanEntity>method_47119((w, e) -> findPriorityAttackTarget(w, e))),
                Pair.of(1, new FindAndBreakBlockBehavior())));

        // Dark panic for homeless pigmen. It keeps the target finder so a threat still switches to
        // fighting.
        brain.method_18881(PANIC_DARK, ImmutableList.of(
                Pair.of(0, class_4824.<PigmanEntity>method_47119((w, e) -> findPriorityAttackTarget(w, e))),
                Pair.of(1, new PanicDarkBehavior())));

        // Sleep activity: GoToHomeBehavior walks to the bed and snaps onto it, and SleepBehavior
        // holds or ends the sleep. A homeless pigman skips the walk because GoToHomeBehavior needs
        // homePos.
        brain.method_18881(SLEEP, ImmutableList.of(
                Pair.of(0, new GoToHomeBehavior()),
                Pair.of(1, new SleepBehavior())));

        // Daytime gathering: walk to the meeting point, then look at nearby pigmen once close
        // enough.
        brain.method_18881(DAY_SOCIAL, ImmutableList.of(
                Pair.of(0, new PigmanGoToMeetingPointBehavior()),
                Pair.of(1, new PigmanSocializeBehavior())));

        // Sets the core set, the default activity, and the activity that is active at creation.
        brain.method_18890(ImmutableSet.of(class_4168.field_18594));
        brain.method_18897(class_4168.field_18595);
        brain.method_24526(class_4168.field_18595);
    }

    /** No goals; all behavior runs through the brain. */
    @Override
    protected void method_5959() {
    }

    /**
     * Server tick. It runs the brain, checks the attack target, applies action locks, shares the
     * target, rebuilds the ordered activity list, counts down hire, cooldown and action timers,
     * updates speech, checks home and sleep, tries speech and ground food, and finally calls
     * super. Steps that read brain memory come after method_19542 so they see this tick's results.
     */
    @Override
    protected void method_5958(class_3218 level) {
        // The brain ticks before the checks below, so a target just picked by the finder is
        // validated in the same tick.
        this.method_18868().method_19542(level, this);
        // An attack target that died, left the level, failed method_18395 or moved past 30 blocks
        // is erased from memory. The mob's own method_5968 target is also cleared when it is the
        // same entity, compared by UUID.
        this.method_18868().method_18904(class_4140.field_22355).ifPresent(t -> {
            if (!this.isValidBrainAttackTarget(level, t)) {
                this.method_18868().method_18875(class_4140.field_22355);
                class_1309 cur = this.method_5968();
                if (cur != null && cur.method_5667().equals(t.method_5667())) {
                    this.method_5980(null);
                }
            }
        });
        // Attack, take, reject and eat actions stop any running path so the pigman stands still
        // during the animation.
        if (this.shouldLockMovementForAction()) {
            this.method_5942().method_6340();
        }
        // The walk target is cleared for item and eating actions, but not for attacks. A chase
        // walk target therefore survives a swing and resumes once ATTACK_TICKS ends.
        if (this.shouldClearWalkTargetForActionLock()) {
            this.method_18868().method_18875(class_4140.field_18445);
        }
        // Runs every tick while a target exists, so pigmen that come into range later still join
        // the fight.
        this.broadcastTargetToNearbyPigmen();

        if (this.wakeFromDamageCooldownTicks > 0) this.wakeFromDamageCooldownTicks--;

        boolean hired = this.field_6011.method_12789(IS_HIRED);
        boolean isDay = ConstantRealmTime.isDay(level, level.method_8532());
        boolean isNight = ConstantRealmTime.isNight(level, level.method_8532());
        int localLight = level.method_22339(this.method_24515());
        // Darkness counts only at night. A dark cave by day does not cause panic.
        boolean panicDark = isNight && localLight < NIGHT_SLEEP_LIGHT_THRESHOLD;
        boolean hasThreat = this.method_18868().method_18896(class_4140.field_22355);
        // Mirrors the attack-target memory into tracked data, because the animation controller
        // cannot read brain memory.
        this.field_6011.method_12778(HAS_FIGHT_TARGET, hasThreat);
        boolean sleeping = this.field_6011.method_12789(IS_SLEEPING);
        long gameTime = level.method_8510();
        // Called every tick even when its result is not used. In daytime it clears the roll and
        // schedules an immediate roll for the first night tick.
        boolean canTryNightSleep = this.canTryNightSleep(level, gameTime);
        // Runs before the activity list is built; IS_SCARED only affects the animation choice.
        this.updateScaredMood(isNight, localLight, hasThreat, sleeping);
        // Hired pigmen end any session every day tick, which keeps pushing the next try 5000 or
        // more ticks ahead. At night the session ends with the next try reset to zero, so a fresh
        // 2000 to 7999 tick delay is rolled on the next day.
        if (isDay) {
            if (hired) {
                this.endDaySocialSession(level, false);
            } else {
                this.tickDaySocial(level, gameTime);
            }
        } else {
            this.endDaySocialSession(level, true);
        }
        // Activities in priority order. The fight activity comes first and the default idle last;
        // method_24531 receives this order. Example: a hired pigman in CHOP mode at noon with no
        // threat gets fight, WORK, FOLLOW_OWNER, default.
        ImmutableList.Builder<class_4168> priorities = ImmutableList.builder();
        priorities.add(class_4168.field_22396);
        if (hired && this.workMode != WorkMode.NONE) priorities.add(WORK);
        if (hired) priorities.add(FOLLOW_OWNER);
        // Day social is listed only while the meeting-point memory exists, which
        // tryBeginDaySocialSession sets.
        if (isDay && !hired && !hasThreat && this.method_18868().method_18896(class_4140.field_18440)) {
            priorities.add(DAY_SOCIAL);
        }

        // Decides whether SLEEP is listed at night without a threat. A sleeping pigman keeps it.
        // One with a home gets it as soon as the wake cooldown is over, so GoToHomeBehavior walks
        // it back. A homeless one needs the periodic roll to have passed.
        boolean sleepActivityAtNight = false;
        if (isNight && !hasThreat) {
            if (sleeping) {
                sleepActivityAtNight = true;
            } else if (this.wantsReturnHomeForNightSleep()) {
                sleepActivityAtNight = this.wakeFromDamageCooldownTicks <= 0;
            } else {
                sleepActivityAtNight = canTryNightSleep && this.wakeFromDamageCooldownTicks <= 0;
            }
        }
        if (sleepActivityAtNight) priorities.add(SLEEP);
        // Panic is only for pigmen with no home. Those with a home are handled by the sleep
        // activity instead.
        if (panicDark && !hasThreat && this.homePos == null) priorities.add(PANIC_DARK);
        priorities.add(class_4168.field_18595);
        this.method_18868().method_24531(priorities.build());
        // When hireTicks reaches zero the owner, the pending hired line and all work state are
        // cleared in the same tick. The pigman therefore drops WORK and FOLLOW_OWNER from the next
        // list.
        if (this.hireTicks > 0) {
            this.hireTicks--;
            if (this.hireTicks == 0) {
                this.field_6011.method_12778(IS_HIRED, false);
                this.ownerUuid = null;
                this.pendingHireSpeechAfterReceive = false;
                this.workMode = WorkMode.NONE;
                this.workTargetPos = null;
                this.workBreakProgress = 0;
            }
        }
        // Example: with 1000 ticks of hire left, HIRE_ENDING is true because 0 < 1000 < 1800.
        this.field_6011.method_12778(HIRE_ENDING, this.hireTicks > 0 && this.hireTicks < HIRE_WARNING_TICKS);
        if (this.vegetarianAcceptCooldownTicks > 0) this.vegetarianAcceptCooldownTicks--;
        if (this.avoidPlayerRunTicks > 0) this.avoidPlayerRunTicks--;
        if (this.tooCloseSpeechCooldownTicks > 0) this.tooCloseSpeechCooldownTicks--;
        // Eating ends when EAT_TICKS counts down from 1 to 0, which also clears the shown item.
        int eatTicks = this.field_6011.method_12789(EAT_TICKS);
        if (eatTicks > 0) {
            this.field_6011.method_12778(EAT_TICKS, eatTicks - 1);
            if (eatTicks - 1 <= 0) {
                this.setEating(false);
                this.setEatingItem(class_1799.field_8037);
            }
        }
        int attackTicks = this.field_6011.method_12789(ATTACK_TICKS);
        if (attackTicks > 0) this.field_6011.method_12778(ATTACK_TICKS, attackTicks - 1);
        int hitTicks = this.field_6011.method_12789(HIT_TICKS);
        if (hitTicks > 0) this.field_6011.method_12778(HIT_TICKS, hitTicks - 1);
        // A hand-fed item plays the take animation first. When TAKE_TICKS reaches zero while
        // IS_EATING is set, a 20-tick eat starts, so a hand-off lasts 15 + 20 = 35 ticks.
        int takeTicks = this.field_6011.method_12789(TAKE_TICKS);
        if (takeTicks > 0) {
            this.field_6011.method_12778(TAKE_TICKS, takeTicks - 1);
            if (takeTicks - 1 <= 0 && this.field_6011.method_12789(IS_EATING)) {
                this.field_6011.method_12778(EAT_TICKS, 20);
            }
        }
        int rejectTicks = this.field_6011.method_12789(REJECT_TICKS);
        if (rejectTicks > 0) this.field_6011.method_12778(REJECT_TICKS, rejectTicks - 1);

        // IS_RUNNING only selects the run animation; the walk targets carry the actual speeds. The
        // pigman runs while it has a target, while avoidPlayerRunTicks is above zero, while
        // panicking without a home, or while heading home for the night and not yet within 1.5
        // blocks of its bed spot.
        boolean shouldRun = this.method_18868().method_18896(class_4140.field_22355)
                || this.avoidPlayerRunTicks > 0
                || (panicDark && !sleeping && this.homePos == null)
                || (this.wantsReturnHomeForNightSleep() && !sleeping && !this.isCloseEnoughToSleepAtHome(level));
        // A hired pigman also runs while catching up with its owner at a distance between 12 and
        // 24 blocks. Beyond 24, FollowOwnerBehavior teleports it instead.
        if (!shouldRun && hired && this.ownerUuid != null) {
            class_1657 owner = level.method_18470(this.ownerUuid);
            if (owner != null) {
                double dist = this.method_5739(owner);
                shouldRun = dist > FOLLOW_START_DIST * 2 && dist < TELEPORT_DIST;
            }
        }
        this.field_6011.method_12778(IS_RUNNING, shouldRun);
        // Owner work detection runs every 20 ticks of method_5958 age, only while hired with an
        // owner.
        if (hired && this.ownerUuid != null && (this.field_6012 % 20) == 0) this.detectOwnerWorkActivity(level);

        // When a line's 80 ticks run out, the text is cleared. The pending hired line is forced so
        // the 200-tick cooldown left by the receive line cannot suppress it.
        int spTicks = this.field_6011.method_12789(SPEECH_TICKS);
        if (spTicks > 0) {
            this.field_6011.method_12778(SPEECH_TICKS, spTicks - 1);
            if (spTicks - 1 <= 0) {
                this.field_6011.method_12778(SPEECH_TEXT, "");
                if (this.pendingHireSpeechAfterReceive) {
                    this.pendingHireSpeechAfterReceive = false;
                    this.speakRandomForced("hired", 4);
                }
            }
        }
        if (this.speechCooldown > 0) this.speechCooldown--;
        // Every 20 ticks the home is checked. If the block is no longer a pigman bed, the home is
        // dropped and a sleeping pigman is woken.
        if (this.homePos != null && (this.field_6012 % 20) == 0) {
            if (!level.method_8320(this.homePos).method_27852(ModBlocks.PIGMAN_BED)) {
                this.homePos = null;
                if (sleeping) this.setAsleep(false);
            }
        }
        // A sleeper wakes at daytime or when threatened. It also wakes in light below 5 unless it
        // lies in its valid home bed, so a homeless sleeper in darkness gets up.
        if (sleeping) {
            if (ConstantRealmTime.isDay(level, level.method_8532()) || hasThreat) {
                this.setAsleep(false);
            } else if (level.method_22339(this.method_24515()) < NIGHT_SLEEP_LIGHT_THRESHOLD
                    && !this.isSleepingInValidHomeBed(level)) {
                this.setAsleep(false);
            }
        }
        // Speech and ground eating run after all timers are updated, so they see this tick's
        // EAT_TICKS and cooldowns.
        this.trySpeech(level);
        this.tryEatGroundFood(level);
        // super runs last, after the brain and all state above are updated.
        super.method_5958(level);
    }

    /**
     * Attack, take, reject and eat states freeze movement. It is checked both in method_5958 and
     * in method_6091 so no step slips through mid-animation.
     */
    private boolean shouldLockMovementForAction() {
        return this.field_6011.method_12789(ATTACK_TICKS) > 0
                || this.field_6011.method_12789(TAKE_TICKS) > 0
                || this.field_6011.method_12789(REJECT_TICKS) > 0
                || this.field_6011.method_12789(EAT_TICKS) > 0
                || this.field_6011.method_12789(IS_EATING);
    }

    /**
     * Same as the movement lock minus the attack countdown. An attack keeps its walk target so the
     * chase can continue after the swing.
     */
    private boolean shouldClearWalkTargetForActionLock() {
        return this.field_6011.method_12789(TAKE_TICKS) > 0
                || this.field_6011.method_12789(REJECT_TICKS) > 0
                || this.field_6011.method_12789(EAT_TICKS) > 0
                || this.field_6011.method_12789(IS_EATING);
    }

    /**
     * Used by AvoidTooClosePlayerBehavior so a pigman taking or eating a hand-fed item does not
     * flee from the player who just fed it.
     */
    private boolean isInItemInteractionAction() {
        return this.field_6011.method_12789(TAKE_TICKS) > 0
                || this.field_6011.method_12789(REJECT_TICKS) > 0
                || this.field_6011.method_12789(EAT_TICKS) > 0
                || this.field_6011.method_12789(IS_EATING);
    }

    /**
     * Maps the block the owner is breaking to a work mode: the PIGMAN_CHOPPABLE tag gives CHOP and
     * PIGMAN_MINEABLE gives MINE. Nothing changes if the owner is over 30 blocks away, not
     * breaking, or on another block, so the mode is kept until the work runs out.
     */
    private void detectOwnerWorkActivity(class_3218 level) {
        class_1657 owner = level.method_18470(this.ownerUuid);
        if (owner == null || owner.method_5739(this) > FIGHT_SHARED_RANGE) return;
        class_2338 destroyingPos = getPlayerBreakingBlock(owner);
        if (destroyingPos == null) return;
        class_2680 state = level.method_8320(destroyingPos);
        // The work line is voiced only when the last category differs, and speakRandom still
        // applies the speech cooldown.
        if (state.method_26164(ModBlockTags.PIGMAN_CHOPPABLE)) {
            this.workMode = WorkMode.CHOP;
            if (!this.lastSpeechCategory.equals("work_chop")) this.speakRandom("work_chop", 3);
        } else if (state.method_26164(ModBlockTags.PIGMAN_MINEABLE)) {
            this.workMode = WorkMode.MINE;
            if (!this.lastSpeechCategory.equals("work_mine")) this.speakRandom("work_mine", 1);
        }
    }

    /**
     * Returns the block at the point 4.0 units along method_5720 from method_33571, but only while
     * player.field_6252 is set and the main stack's method_7951 accepts that block's state;
     * otherwise null.
     */
    private static class_2338 getPlayerBreakingBlock(class_1657 player) {
        if (!player.field_6252) return null;
        if (!player.method_6047().method_7951(player.method_73183().method_8320(class_2338.method_49638(player.method_33571().method_1019(player.method_5720().method_1021(4.0)))))) {
            return null;
        }
        return class_2338.method_49638(player.method_33571().method_1019(player.method_5720().method_1021(4.0)));
    }

    /**
     * At most one category is considered per tick. Each check that matches returns whether or not
     * its roll speaks, so lower categories are not reached. Example: in a fight each tick has a 5%
     * chance once the cooldown has expired, and the lines below stay silent for the whole fight.
     */
    private void trySpeech(class_3218 level) {
        if (this.speechCooldown > 0) return;
        if (this.field_6011.method_12789(SPEECH_TICKS) > 0) return;
        if (this.isSleepingForSpeech()) return;
        if (this.method_5809()) {
            this.speakRandom("on_fire", 3);
            return;
        }
        // A stale target in memory does not count as a fight here; the speech falls through to the
        // night, eating and other checks.
        Optional<class_1309> atk = this.method_18868().method_18904(class_4140.field_22355);
        if (atk.isPresent() && this.isValidBrainAttackTarget(level, atk.get())) {
            if (this.field_5974.method_43057() < 0.05F) this.speakRandom("fight", 3);
            return;
        }
        boolean nightTime = ConstantRealmTime.isNight(level, level.method_8532());
        // Light 3 or below at night always stops the checks below. Light 4 is dark enough to panic
        // but still reaches the 1% night line.
        if (nightTime) {
            int lightLevel = level.method_22339(this.method_24515());
            if (lightLevel <= 3) {
                if (this.field_5974.method_43057() < 0.04F) this.speakRandom("in_darkness", 3);
                return;
            }
            if (this.field_5974.method_43057() < 0.01F) {
                this.speakRandom("night_near_fire", 5);
                return;
            }
        }
        // Only pigmen with a home that are not yet at their bed say this line, and never twice in
        // a row.
        if (ConstantRealmTime.isNight(level, level.method_8532()) && this.homePos != null && !this.isCloseEnoughToSleepAtHome(level)
                && this.field_5974.method_43057() < 0.025F && !this.lastSpeechCategory.equals("dusk_go_home")) {
            this.speakRandom("dusk_go_home", 2);
            return;
        }
        if (this.field_6011.method_12789(EAT_TICKS) > 0) {
            if (this.field_5974.method_43057() < 0.08F) this.speakRandom("eating", 2);
            return;
        }
        // The food line applies when method_6032 is below 30% of method_6063, and it returns
        // without speaking on a failed 3% roll.
        if (this.method_6032() < this.method_6063() * 0.3F) {
            if (this.field_5974.method_43057() < 0.03F) this.speakRandom("find_food", 4);
            return;
        }
        // The nearest player is searched within 8 blocks, but a line needs them within 6. Hired
        // pigmen say a hired line, others an inspect line.
        class_1657 nearestPlayer = level.method_18460(this, 8.0);
        if (nearestPlayer != null && this.method_5739(nearestPlayer) < 6.0 && this.field_5974.method_43057() < 0.01F) {
            if (this.field_6011.method_12789(IS_HIRED)) this.speakRandom("hired", 4);
            else this.speakRandom("inspect", 3);
            return;
        }
    }

    /**
     * Respects the speech cooldown. While a line is showing or cooling down, the call does
     * nothing.
     */
    public void speakRandom(String category, int count) {
        if (this.speechCooldown > 0) return;
        // The index runs from 0 to count - 1. For example, speakRandom("fight", 3) picks one of
        // "speech.selnero.pigman.fight.0" to ".fight.2".
        int idx = this.field_5974.method_43048(count);
        String key = SPEECH_KEY_PREFIX + category + "." + idx;
        this.setSpeechState(key, category);
    }

    /**
     * Ignores the cooldown but still sets it to 200. A forced line therefore also silences
     * voluntary lines for the next 200 ticks.
     */
    public void speakRandomForced(String category, int count) {
        int idx = this.field_5974.method_43048(count);
        String key = SPEECH_KEY_PREFIX + category + "." + idx;
        this.setSpeechState(key, category);
    }

    /**
     * Uses the full key as both the shown text and the remembered category.
     */
    public void speak(String translationKey) {
        if (this.speechCooldown > 0) return;
        this.setSpeechState(translationKey, translationKey);
    }

    /**
     * Every spoken line goes through here. It shows the key for 80 ticks, starts the 200-tick
     * cooldown, and records the category for the anti-repeat checks.
     */
    private void setSpeechState(String speechKey, String lastCategory) {
        this.field_6011.method_12778(SPEECH_TEXT, speechKey);
        this.field_6011.method_12778(SPEECH_TICKS, SPEECH_DISPLAY_TICKS);
        this.speechCooldown = SPEECH_COOLDOWN;
        this.lastSpeechCategory = lastCategory;
    }

    /**
     * Eats a food item lying within a 1.25-block margin around the body, unless the pigman is
     * already eating or has a target. It takes one item from the nearest stack, applies the food
     * through method_7910, heals by nutrition times 1.5 (nutrition 4 gives 6.0), drops any
     * returned stack, and plays a 20-tick eat.
     */
    private void tryEatGroundFood(class_3218 level) {
        if (this.field_6011.method_12789(EAT_TICKS) > 0) return;
        if (this.method_5968() != null) return;
        if (this.method_18868().method_18896(class_4140.field_22355)) return;
        // Only live item entities with a food component that fail method_6977 are candidates.
        java.util.List<class_1542> nearby = level.method_8390(class_1542.class,
                this.method_5829().method_1014(1.25),
                item -> item.method_5805() && !item.method_6977() && item.method_6983().method_57826(class_9334.field_50075));
        if (nearby.isEmpty()) return;
        // The food line is forced, so it shows every time a candidate is found regardless of the
        // speech cooldown.
        this.speakRandomForced("find_food", 4);
        nearby.sort(java.util.Comparator.comparingDouble(this::method_5858));
        class_1542 item = nearby.get(0);
        class_1799 stack = item.method_6983();
        if (stack.method_7960()) return;
        // Splitting one item off may empty the stack. The item entity is then removed so no empty
        // stack lingers.
        class_1799 bite = stack.method_7971(1);
        if (stack.method_7960()) item.method_31472();
        class_4174 food = bite.method_58694(class_9334.field_50075);
        if (food != null) {
            // method_7910 may return a leftover stack, which is dropped at the pigman instead of
            // being lost.
            class_1799 remainder = bite.method_7910(this.method_73183(), this);
            this.method_6025(food.comp_2491() * 1.5F);
            this.method_5983();
            if (!remainder.method_7960()) {
                this.method_5775(level, remainder);
            }
        }
        // The eaten item is shown in tracked data even when it had no food component, and the eat
        // countdown starts either way.
        this.setEatingItem(bite);
        this.setEating(true);
        this.field_6011.method_12778(EAT_TICKS, 20);
    }

    /**
     * Any stack with a food component passes this check.
     */
    @Override
    public boolean method_20820(class_3218 level, class_1799 stack) {
        return stack.method_57826(class_9334.field_50075);
    }

    /**
     * Picks the target for the class_4824 finder. The pigman's own attacker wins first: the
     * hurt-by memory, or method_6065 if that is empty, if it is alive, passes method_18395 and is
     * within 30 blocks. Otherwise it takes the nearest mob whose own target is any pigman, then
     * the nearest field_6302-group creature, or empty.
     */
    private static Optional<? extends class_1309> findPriorityAttackTarget(class_3218 level, PigmanEntity pigman) {
        class_1309 hurtBy = pigman.method_18868().method_18904(class_4140.field_18452).orElse(null);
        if (hurtBy == null) hurtBy = pigman.method_6065();
        if (hurtBy != null && hurtBy.method_5805() && pigman.method_18395(hurtBy)
                && pigman.method_5739(hurtBy) <= FIGHT_SHARED_RANGE) {
            return Optional.of(hurtBy);
        }

        // Both searches use method_5858 distances from the same list. An entity can be the nearest
        // in both groups, and the attacker of a pigman outranks a closer plain field_6302
        // creature.
        class_1309 highest = null;
        class_1309 lowest = null;
        double bestHigh = Double.MAX_VALUE;
        double bestLow = Double.MAX_VALUE;
        List<class_1309> nearby = level.method_8390(
                class_1309.class,
                pigman.method_5829().method_1014(FIGHT_SHARED_RANGE),
                candidate -> candidate != pigman && candidate.method_5805() && pigman.method_18395(candidate));
        // Example: a mob targeting another pigman 20 blocks away beats a field_6302 creature 5
        // blocks away, because highest is returned before lowest.
        for (class_1309 entity : nearby) {
            double dist = pigman.method_5858(entity);
            boolean attacksPigman = false;
            if (entity instanceof class_1308 mob) {
                attacksPigman = mob.method_5968() instanceof PigmanEntity;
            }
            if (attacksPigman && dist < bestHigh) {
                bestHigh = dist;
                highest = entity;
            }
            if (entity.method_5864().method_5891() == class_1311.field_6302 && dist < bestLow) {
                bestLow = dist;
                lowest = entity;
            }
        }
        if (highest != null) return Optional.of(highest);
        if (lowest != null) return Optional.of(lowest);
        return Optional.empty();
    }

    /**
     * Shares this pigman's live target with other living pigmen within 30 blocks. Only those that
     * have no target yet, accept it through method_18395 and are within 30 blocks of it are
     * recruited. An existing target is never overwritten, so each pigman keeps its first foe.
     */
    private void broadcastTargetToNearbyPigmen() {
        var opt = this.method_18868().method_18904(class_4140.field_22355);
        if (opt.isEmpty()) return;
        class_1309 target = opt.get();
        if (!target.method_5805()) return;
        // The box search already limits the area; the distance check inside turns the box into a
        // 30-block sphere around this pigman.
        List<PigmanEntity> nearby = this.method_73183().method_8390(
                PigmanEntity.class,
                this.method_5829().method_1014(FIGHT_SHARED_RANGE),
                other -> other != this && other.method_5805() && other.method_5739(this) <= FIGHT_SHARED_RANGE);
        // Each recruit gets both the brain memory and the mob target, matching what method_6074
        // sets on being hit.
        for (PigmanEntity pig : nearby) {
            if (pig.method_18868().method_18896(class_4140.field_22355)) continue;
            if (!pig.method_18395(target)) continue;
            if (pig.method_5739(target) > FIGHT_SHARED_RANGE) continue;
            pig.method_18868().method_18878(class_4140.field_22355, target);
            pig.method_5980(target);
        }
    }

    /**
     * A target stays valid only while it is alive, the level still resolves its UUID to this same
     * instance, it passes method_18395 and it is within 30 blocks. A null target is rejected.
     */
    private boolean isValidBrainAttackTarget(class_3218 level, class_1309 target) {
        if (target == null || !target.method_5805()) return false;
        // The identity check rejects a stale reference whose UUID now maps to another instance or
        // to nothing.
        if (level.method_66347(target.method_5667()) != target) return false;
        if (!this.method_18395(target)) return false;
        return this.method_5739(target) <= FIGHT_SHARED_RANGE;
    }

    /**
     * Used by the class_4813 entry in the fight activity. It reports true when there is no target,
     * or when the level is not a class_3218, so the memory is always dropped off the server.
     */
    private static boolean shouldClearAttackTarget(PigmanEntity pigman) {
        Optional<class_1309> opt = pigman.method_18868().method_18904(class_4140.field_22355);
        if (opt.isEmpty()) return true;
        class_1309 target = opt.get();
        if (pigman.method_73183() instanceof class_3218 serverLevel) {
            return !pigman.isValidBrainAttackTarget(serverLevel, target);
        }
        return true;
    }

    /**
     * Defaults for every tracked key. All counters start at zero and all flags false, so a new
     * pigman plays the plain idle animation.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(IS_EATING, false);
        builder.method_56912(EATING_ITEM, class_1799.field_8037);
        builder.method_56912(EAT_TICKS, 0);
        builder.method_56912(ATTACK_TICKS, 0);
        builder.method_56912(IS_HIRED, false);
        builder.method_56912(IS_SLEEPING, false);
        builder.method_56912(HIT_TICKS, 0);
        builder.method_56912(TAKE_TICKS, 0);
        builder.method_56912(REJECT_TICKS, 0);
        builder.method_56912(IS_RUNNING, false);
        builder.method_56912(IS_SCARED, false);
        builder.method_56912(IN_BED, false);
        builder.method_56912(SPEECH_TEXT, "");
        builder.method_56912(SPEECH_TICKS, 0);
        builder.method_56912(HAS_FIGHT_TARGET, false);
        builder.method_56912(HIRE_ENDING, false);
    }

    /**
     * Client side, it only predicts the server result: head-slot equippables and food report
     * field_5812, anything else field_5811. Server side, a sleeping pigman is woken only by food
     * or a head item. A head item swaps the worn one; food is taken, rejected, or starts or
     * extends a hire.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // The client takes the same decision from the held stack alone, without changing any
        // state.
        if (this.method_73183().method_8608()) {
            class_1799 preview = player.method_5998(hand);
            class_10192 eq = preview.method_58694(class_9334.field_54196);
            if (eq != null && eq.comp_3174() == class_1304.field_6169 && eq.method_64015(this.method_5864())) {
                return class_1269.field_5812;
            }
            if (preview.method_57826(class_9334.field_50075)) {
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }
        if (this.method_73183() instanceof class_3218 serverLevel) {
            class_1799 stack = player.method_5998(hand);
            // Any other item passes through without waking the pigman. Food or a head item wakes
            // it with the same 80-tick cooldown that damage gives.
            if (this.isSleepingForSpeech()) {
                class_10192 headPreview = stack.method_58694(class_9334.field_54196);
                boolean canHead = headPreview != null && headPreview.comp_3174() == class_1304.field_6169
                        && headPreview.method_64015(this.method_5864());
                if (!stack.method_57826(class_9334.field_50075) && !canHead) {
                    return class_1269.field_5811;
                }
                this.wakeFromDamage(serverLevel);
            }
            // The old head item is dropped as a copy, and exactly one item of the held stack is
            // worn. The player's stack shrinks unless method_31549().field_7477 is set.
            class_10192 equippable = stack.method_58694(class_9334.field_54196);
            if (equippable != null && equippable.comp_3174() == class_1304.field_6169
                    && equippable.method_64015(this.method_5864())) {
                class_1799 oldHead = this.method_6118(class_1304.field_6169);
                if (!oldHead.method_7960()) {
                    this.method_5775(serverLevel, oldHead.method_7972());
                }
                this.method_5673(class_1304.field_6169, stack.method_46651(1));
                this.method_25939(class_1304.field_6169);
                if (!player.method_31549().field_7477) stack.method_7934(1);
                this.method_5783(equippable.comp_3175().comp_349(), 1.0F, 1.0F);
                this.field_6011.method_12778(TAKE_TICKS, TAKE_ANIM_TICKS);
                this.speakRandom("receive_item", 2);
                return class_1269.field_5812;
            }
            class_4174 food = stack.method_58694(class_9334.field_50075);
            boolean isMeatFood = stack.method_31573(ModItemTags.MEAT_FOODS);
            boolean isVegetarianFood = stack.method_31573(ModItemTags.VEGETARIAN_FOODS);
            // Non-food is answered with the reject animation but still reports field_5812, so the
            // interaction is used up.
            if (food == null) {
                this.field_6011.method_12778(REJECT_TICKS, REJECT_ANIM_TICKS);
                return class_1269.field_5812;
            }
            // Vegetarian food during the 300-tick cooldown is rejected. Food that is neither meat
            // nor vegetarian is never rejected here.
            if (isVegetarianFood && this.vegetarianAcceptCooldownTicks > 0) {
                this.field_6011.method_12778(REJECT_TICKS, REJECT_ANIM_TICKS);
                return class_1269.field_5812;
            }
            // method_6025 is applied with a flat 2.0 for any accepted food, unlike the
            // nutrition-based amount for ground food.
            if (!player.method_31549().field_7477) stack.method_7934(1);
            this.method_6025(2.0F);
            this.setEatingItem(stack.method_46651(1));
            this.setEating(true);
            this.field_6011.method_12778(TAKE_TICKS, TAKE_ANIM_TICKS);
            // Only vegetarian food starts the cooldown, so meat can follow a vegetarian food at
            // once.
            if (isVegetarianFood) this.vegetarianAcceptCooldownTicks = VEGETARIAN_ACCEPT_COOLDOWN_TICKS;
            boolean firstMeatHire = false;
            // Only meat hires. Feeding by another player moves ownership to them and keeps the
            // accumulated time.
            if (isMeatFood) {
                int nutrition = food.comp_2491();
                // Example: nutrition 6 adds 6 * 12000 / 4 = 18,000 ticks. A nutrition of 0 still
                // adds the 3000-tick minimum from the next line.
                int add = nutrition * HIRE_TICKS_PER_4_NUTRITION / 4;
                if (add <= 0) add = HIRE_TICKS_PER_4_NUTRITION / 4;
                // Adding meat to an ongoing hire only extends it up to 60,000 ticks. Example:
                // 50,000 plus 18,000 stays at 60,000.
                this.hireTicks = Math.min(HIRE_MAX_TICKS, this.hireTicks + add);
                boolean wasHired = this.field_6011.method_12789(IS_HIRED);
                if (this.hireTicks > 0) {
                    this.ownerUuid = player.method_5667();
                    this.field_6011.method_12778(IS_HIRED, true);
                    this.method_5971();
                    // Only the first meat of a hire queues the hired line, and only that one
                    // forces the receive line past the cooldown.
                    if (!wasHired) {
                        this.pendingHireSpeechAfterReceive = true;
                        firstMeatHire = true;
                    }
                } else {
                    this.field_6011.method_12778(IS_HIRED, false);
                    this.ownerUuid = null;
                }
            }
            // On the first hire the receive line is forced so the queued hired line can follow it.
            // Otherwise the line only shows if the cooldown allows.
            if (firstMeatHire) this.speakRandomForced("receive_item", 2);
            else this.speakRandom("receive_item", 2);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /**
     * The home is saved as a flag plus three integers, so a missing home is written as the flag
     * false. The owner key is omitted when there is no owner.
     */
    @Override
    public void method_5652(class_11372 output) {
        super.method_5652(output);
        output.method_71465(NBT_HIRE_TICKS, this.hireTicks);
        output.method_71465(NBT_VEG_COOLDOWN_TICKS, this.vegetarianAcceptCooldownTicks);
        output.method_71465(NBT_TOO_CLOSE_COOLDOWN_TICKS, this.tooCloseSpeechCooldownTicks);
        if (this.ownerUuid != null) output.method_71469("PigmanOwnerUUID", this.ownerUuid.toString());
        output.method_71472("PigmanIsHired", this.field_6011.method_12789(IS_HIRED));
        output.method_71472("PigmanIsSleeping", this.field_6011.method_12789(IS_SLEEPING));
        if (this.homePos != null) {
            output.method_71472(NBT_HAS_HOME, true);
            output.method_71465(NBT_HOME_X, this.homePos.method_10263());
            output.method_71465(NBT_HOME_Y, this.homePos.method_10264());
            output.method_71465(NBT_HOME_Z, this.homePos.method_10260());
        } else {
            output.method_71472(NBT_HAS_HOME, false);
        }
    }

    /**
     * Loads with clamping: hire time to 0..60000, cooldowns to at least 0. Work mode, day-social
     * state and speech are not restored and start fresh.
     */
    @Override
    public void method_5749(class_11368 input) {
        super.method_5749(input);
        // Example: a saved value of 90,000 loads as 60,000, and -5 loads as 0.
        this.hireTicks = Math.max(0, Math.min(HIRE_MAX_TICKS, input.method_71424(NBT_HIRE_TICKS, 0)));
        this.vegetarianAcceptCooldownTicks = Math.max(0, input.method_71424(NBT_VEG_COOLDOWN_TICKS, 0));
        this.tooCloseSpeechCooldownTicks = Math.max(0, input.method_71424(NBT_TOO_CLOSE_COOLDOWN_TICKS, 0));
        String raw = input.method_71428("PigmanOwnerUUID", "");
        // UUID.fromString throws IllegalArgumentException for a malformed non-empty string, so a
        // corrupt owner value fails the load here.
        this.ownerUuid = raw.isEmpty() ? null : UUID.fromString(raw);
        boolean hired = input.method_71433("PigmanIsHired", false);
        // The hired flag is only restored when time remains and an owner exists, so a saved flag
        // alone cannot bring back an ownerless hire.
        this.field_6011.method_12778(IS_HIRED, hired && this.hireTicks > 0 && this.ownerUuid != null);
        // setAsleep looks at the blocks under the loaded position to decide IN_BED, so this runs
        // after super has restored the position.
        this.setAsleep(input.method_71433("PigmanIsSleeping", false));
        // When the flag is absent or false, homePos is left as it was.
        if (input.method_71433(NBT_HAS_HOME, false)) {
            this.homePos = new class_2338(
                    input.method_71424(NBT_HOME_X, 0),
                    input.method_71424(NBT_HOME_Y, 0),
                    input.method_71424(NBT_HOME_Z, 0)
            );
        }
    }

    /**
     * Damage taken: a sleeping or in-bed pigman is woken with the wake cooldown. A living attacker
     * that passes method_18395 becomes the attack target both in memory and as the mob target.
     * Every damage type except EATEN_MONSTER_FOOD plays the hit animation.
     */
    @Override
    protected void method_6074(class_3218 level, class_1282 source, float amount) {
        super.method_6074(level, source, amount);
        // IN_BED is checked too, so a pigman with IN_BED still set is also woken and gets the wake
        // cooldown.
        if (this.field_6011.method_12789(IS_SLEEPING) || this.field_6011.method_12789(IN_BED)) {
            this.wakeFromDamage(level);
        }
        class_1297 attacker = source.method_5529();
        // A new attacker replaces any current target, unlike the broadcast, which only fills empty
        // targets.
        if (attacker instanceof class_1309 living && living.method_5805() && this.method_18395(living)) {
            this.method_18868().method_18878(class_4140.field_22355, living);
            this.method_5980(living);
        }
        if (!source.method_49708(ModDamageTypes.EATEN_MONSTER_FOOD)) {
            this.field_6011.method_12778(HIT_TICKS, HIT_ANIM_TICKS);
        }
    }

    /**
     * Every melee attack plays the 13-tick swing before dealing damage. PigmanCombatBehavior calls
     * applyAttackDamage directly instead, because it starts the swing earlier itself.
     */
    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        this.field_6011.method_12778(ATTACK_TICKS, ATTACK_ANIM_TICKS);
        return this.applyAttackDamage(level, target);
    }

    /**
     * The attack sound plays even when the target is not a class_1309; the damage call and its
     * result only apply to living targets.
     */
    private boolean applyAttackDamage(class_3218 level, class_1297 target) {
        this.method_5783(PigmanSounds.PIGMAN_ATTACK, 1.0F, 1.0F);
        return target instanceof class_1309 living && super.method_6121(level, living);
    }

    /**
     * During an action lock, navigation is stopped and horizontal motion zeroed, while the
     * vertical component is kept so a locked pigman still falls or lands.
     */
    @Override
    public void method_6091(class_243 travelVector) {
        if (this.shouldLockMovementForAction()) {
            this.method_5942().method_6340();
            class_243 delta = this.method_18798();
            this.method_18800(0.0, delta.field_1351, 0.0);
            super.method_6091(class_243.field_1353);
            return;
        }
        super.method_6091(travelVector);
    }

    /**
     * Sleeping switches the ambient sound to the sleep sound.
     */
    @Override
    protected class_3414 method_5994() {
        if (this.field_6011.method_12789(IS_SLEEPING)) {
            return PigmanSounds.PIGMAN_SLEEP;
        }
        return PigmanSounds.PIGMAN_AMBIENT;
    }

    @Override
    protected class_3414 method_6002() {
        return PigmanSounds.PIGMAN_DEATH;
    }

    /**
     * Returning null plays no hurt sound. The hit animation from method_6074 is the only feedback.
     */
    @Override
    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    /**
     * One controller with 5-tick blending. The order is sleep (in bed or not), then hit, attack,
     * take, reject, eat, then moving (run or walk), then idle variants, so a hit shows over an
     * attack that started in the same tick. The idle variant uses lastIdleRoll: fight below 0.5
     * angry, scared below 0.35, ending hire below 0.3 hungry, hired below 0.3 happy, otherwise
     * below 0.3 creepy.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("controller", 5, state -> {
            // Sleep takes precedence over every action countdown, so a sleeping pigman never shows
            // hit or eat animations.
            if (this.field_6011.method_12789(IS_SLEEPING)) {
                if (this.field_6011.method_12789(IN_BED)) return state.setAndContinue(INBED_ANIM);
                return state.setAndContinue(SLEEP_ANIM);
            }
            if (this.field_6011.method_12789(HIT_TICKS) > 0) {
                return state.setAndContinue(HIT_ANIM);
            }
            if (this.field_6011.method_12789(ATTACK_TICKS) > 0) {
                return state.setAndContinue(ATTACK_ANIM);
            }
            if (this.field_6011.method_12789(TAKE_TICKS) > 0) {
                return state.setAndContinue(TAKE_ANIM);
            }
            if (this.field_6011.method_12789(REJECT_TICKS) > 0) {
                return state.setAndContinue(REJECT_ANIM);
            }
            if (this.field_6011.method_12789(EAT_TICKS) > 0 || this.field_6011.method_12789(IS_EATING)) {
                return state.setAndContinue(EAT_ANIM);
            }
            // Running or walking only changes the loop. IS_RUNNING comes from the server-side run
            // decision in method_5958.
            if (state.isMoving()) {
                this.wasMovingLastTick = true;
                if (this.field_6011.method_12789(IS_RUNNING)) {
                    return state.setAndContinue(RUN_ANIM);
                }
                return state.setAndContinue(WALK_ANIM);
            }
            // The roll is taken only on the first idle frame after moving. Example: a roll of 0.2
            // on a hired pigman gives idle_happy until it moves again; 0.4 gives the plain idle.
            if (this.wasMovingLastTick) {
                this.wasMovingLastTick = false;
                this.lastIdleRoll = this.method_59922().method_43057();
            }
            boolean hired = this.field_6011.method_12789(IS_HIRED);
            boolean hasFightTarget = this.field_6011.method_12789(HAS_FIGHT_TARGET);
            // The fight check comes before the scared one, so an armed pigman at night never shows
            // the scared idle.
            if (hasFightTarget) {
                return state.setAndContinue(this.lastIdleRoll < 0.5F ? IDLE_ANGRY_ANIM : IDLE_ANIM);
            }
            if (this.field_6011.method_12789(IS_SCARED)) {
                return state.setAndContinue(this.lastIdleRoll < 0.35F ? IDLE_SCARED_ANIM : IDLE_ANIM);
            }
            // With the hire ending, a roll below 0.3 shows HUNGRY_ANIM where idle_happy would have
            // played.
            if (hired && this.field_6011.method_12789(HIRE_ENDING) && this.lastIdleRoll < 0.3F) {
                return state.setAndContinue(HUNGRY_ANIM);
            }
            if (hired) {
                return state.setAndContinue(this.lastIdleRoll < 0.3F ? IDLE_HAPPY_ANIM : IDLE_ANIM);
            }
            return state.setAndContinue(this.lastIdleRoll < 0.3F ? IDLE_CREEPY_ANIM : IDLE_ANIM);
        }));
    }

    /**
     * True when the pigman is playing idle_happy.
     */
    public boolean isIdleHappyAnimationPlaying() {
        // Walks from this entity's method_5628 id to its manager, then to the controller named
        // "controller" registered above, then to its current animation. The answer is false at any
        // missing link.
        var manager = this.getAnimatableInstanceCache().getManagerForId(this.method_5628());
        if (manager == null) {
            return false;
        }
        AnimationController<PigmanEntity> controller =
                (AnimationController<PigmanEntity>) manager.getAnimationControllers().get("controller");
        if (controller == null) {
            return false;
        }
        AnimationProcessor.QueuedAnimation queued = controller.getCurrentAnimation();
        if (queued == null) {
            return false;
        }
        return IDLE_HAPPY_ANIMATION_NAME.equals(queued.animation().name());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public class_3414 getEatingSound() {
        return PigmanSounds.PIGMAN_EAT;
    }

    @Override
    public void setEating(boolean eating) {
        this.field_6011.method_12778(IS_EATING, eating);
    }

    @Override
    public void setEatingItem(class_1799 stack) {
        this.field_6011.method_12778(EATING_ITEM, stack);
    }

    @Override
    public boolean isAsleep() {
        return this.field_6011.method_12789(IS_SLEEPING);
    }

    /**
     * Falling asleep stops the path and sets IN_BED when a pigman bed is directly below or at the
     * block position. Waking always clears IN_BED, so the two flags never stay out of step on a
     * wake.
     */
    @Override
    public void setAsleep(boolean asleep) {
        this.field_6011.method_12778(IS_SLEEPING, asleep);
        if (asleep) {
            this.method_5942().method_6340();
            // Checking below covers a pigman placed one block above the bed, as
            // trySleepOnPigmanBed does.
            class_2338 below = this.method_24515().method_10074();
            boolean onBed = this.method_73183().method_8320(below).method_27852(ModBlocks.PIGMAN_BED)
                    || this.method_73183().method_8320(this.method_24515()).method_27852(ModBlocks.PIGMAN_BED);
            this.field_6011.method_12778(IN_BED, onBed);
        } else {
            this.field_6011.method_12778(IN_BED, false);
        }
    }

    /**
     * Example: category fight and index 1 give the key speech.selnero.pigman.fight.1.
     */
    private static final String SPEECH_KEY_PREFIX = "speech.selnero.pigman.";


    public String getSpeechText() {
        return this.field_6011.method_12789(SPEECH_TEXT);
    }

    public int getSpeechTicks() {
        return this.field_6011.method_12789(SPEECH_TICKS);
    }

    public boolean isHired() {
        return this.field_6011.method_12789(IS_HIRED);
    }

    @Override
    public SanityAura<PigmanEntity> getSanityAura() {
        return this.sanityAura;
    }

    /**
     * Drops the fight target when it is dead or no longer in the level, clearing the walk target.
     */
    private static class StopAttackingIfTargetGone {
        /**
         * The condition is met when the target is dead or its UUID no longer resolves in the
         * level. The callback only clears the walk target; the memory itself is left for the
         * class_4813 entry to clear.
         */
        private static class_7893<? super PigmanEntity> create() {
            return class_4828.method_47139(
                    (serverLevel, target) -> !target.method_5805()
                            || serverLevel.method_66347(target.method_5667()) == null,
                    (serverLevel, pigman, target) -> pigman.method_18868().method_18875(class_4140.field_18445),
                    false);
        }
    }

    /**
     * Runs while an attack target exists, for 1 to 600 ticks. The cycle is approach until within
     * 2.5 blocks and swing; strike at phase tick 8 if within 2.85; once the swing countdown ends,
     * back off 5 blocks; return to approach after 25 ticks or when navigation goes idle. With a
     * close target one swing takes about 13 ticks, the evade up to 25.
     */
    private static class PigmanCombatBehavior extends class_4097<PigmanEntity> {
        /**
         * The phase lives in this behavior instance, which is created once per brain in
         * registerBrainGoals, so each pigman has its own cycle.
         */
        private enum Phase { APPROACH, ATTACK_PAUSE, EVADE }
        private Phase phase = Phase.APPROACH;
        private int phaseTicks = 0;
        private boolean damageApplied;

        PigmanCombatBehavior() {
            super(ImmutableMap.of(
                    class_4140.field_22355, class_4141.field_18456),
                    1, 600);
        }

        /**
         * Every start resets to approach, so a fight interrupted mid-swing begins fresh.
         */
        @Override
        protected void method_18920(class_3218 level, PigmanEntity pigman, long gameTime) {
            this.phase = Phase.APPROACH;
            this.phaseTicks = 0;
            this.damageApplied = false;
        }

        @Override
        protected void method_18924(class_3218 level, PigmanEntity pigman, long gameTime) {
            class_1309 target = pigman.method_18868().method_18904(class_4140.field_22355).orElse(null);
            // A missing or dead target skips the tick entirely, so phaseTicks does not advance.
            if (target == null || !target.method_5805()) return;
            // The look target is refreshed every tick so the pigman keeps facing the target
            // through all phases.
            pigman.method_18868().method_18878(class_4140.field_18446, new class_4102(target, true));
            double dist = pigman.method_5739(target);
            this.phaseTicks++;

            switch (this.phase) {
                case APPROACH -> {
                    // Within reach the swing starts at once. Otherwise the walk target is renewed
                    // each tick with a completion range of 0, so the chase follows a moving
                    // target.
                    if (dist <= PIGMAN_ATTACK_REACH) {
                        pigman.method_6104(class_1268.field_5808);
                        pigman.field_6011.method_12778(ATTACK_TICKS, ATTACK_ANIM_TICKS);
                        this.phase = Phase.ATTACK_PAUSE;
                        this.phaseTicks = 0;
                        this.damageApplied = false;
                    } else {
                        pigman.method_18868().method_18878(class_4140.field_18445,
                                new class_4142(new class_4102(target, false), CHASE_SPEED, 0));
                    }
                }
                case ATTACK_PAUSE -> {
                    // Damage is applied at most once per swing. The brief field_22475 memory is
                    // set for 25 ticks whether or not the hit landed.
                    if (!this.damageApplied && this.phaseTicks >= ATTACK_DAMAGE_DELAY_TICKS) {
                        if (dist <= PIGMAN_ATTACK_REACH + 0.35) {
                            pigman.applyAttackDamage(level, target);
                        }
                        pigman.method_18868().method_24525(class_4140.field_22475, true, 25L);
                        this.damageApplied = true;
                    }
                    // ATTACK_TICKS is counted down in method_5958, so this usually fires about 13
                    // ticks after the swing rather than at tick 9.
                    if (this.phaseTicks >= ATTACK_EVADE_START_TICKS
                            && pigman.field_6011.method_12789(ATTACK_TICKS) <= 0) {
                        class_243 away = pigman.method_73189().method_1020(target.method_73189());
                        // If the pigman stands exactly on the target, the direction is replaced by
                        // a random horizontal one so the evade still has somewhere to go.
                        if (away.method_1027() < 1.0E-6) {
                            away = new class_243(
                                    pigman.method_59922().method_43058() - 0.5,
                                    0.0,
                                    pigman.method_59922().method_43058() - 0.5);
                        }
                        // Example: with the target 2 blocks due east, the evade point is 5 blocks
                        // due west of the pigman.
                        class_243 dest = pigman.method_73189().method_1019(away.method_1029().method_1021(PIGMAN_EVADE_DIST));
                        pigman.method_18868().method_18878(class_4140.field_18445,
                                new class_4142(dest, CHASE_SPEED, 0));
                        this.phase = Phase.EVADE;
                        this.phaseTicks = 0;
                    }
                }
                // A blocked evade ends early as soon as navigation is idle, so a cornered pigman
                // goes back to approaching.
                case EVADE -> {
                    if (this.phaseTicks >= COMBAT_EVADE_TICKS || pigman.method_5942().method_6357()) {
                        this.phase = Phase.APPROACH;
                        this.phaseTicks = 0;
                    }
                }
            }
        }

        /**
         * Keeps running only while the attack-target memory exists. Once the fight activity's
         * clear step erases it, the behavior stops.
         */
        @Override
        protected boolean method_18927(class_3218 level, PigmanEntity pigman, long gameTime) {
            return pigman.method_18868().method_18896(class_4140.field_22355);
        }

        /**
         * Stopping clears the walk target so a chase or evade point is not carried into the next
         * activity.
         */
        @Override
        protected void method_18926(class_3218 level, PigmanEntity pigman, long gameTime) {
            pigman.method_18868().method_18875(class_4140.field_18445);
            this.damageApplied = false;
        }
    }

    /**
     * Runs for 20 to 100 ticks while hired with an owner, and is restarted by the brain after each
     * run.
     */
    private static class FollowOwnerBehavior extends class_4097<PigmanEntity> {
        FollowOwnerBehavior() {
            super(ImmutableMap.of(
                    class_4140.field_18445, class_4141.field_18458),
                    20, 100);
        }

        /**
         * Both start and continue depend only on the hire state, so the behavior ends on the same
         * tick the hire expires.
         */
        @Override
        protected boolean method_18919(class_3218 level, PigmanEntity pigman) {
            return pigman.field_6011.method_12789(IS_HIRED) && pigman.ownerUuid != null;
        }

        @Override
        protected void method_18920(class_3218 level, PigmanEntity pigman, long gameTime) {
            this.followOrTeleport(level, pigman);
        }

        @Override
        protected void method_18924(class_3218 level, PigmanEntity pigman, long gameTime) {
            this.followOrTeleport(level, pigman);
        }

        @Override
        protected boolean method_18927(class_3218 level, PigmanEntity pigman, long gameTime) {
            return pigman.field_6011.method_12789(IS_HIRED) && pigman.ownerUuid != null;
        }

        /**
         * Owner distance decides everything: beyond 24 blocks the pigman teleports, beyond 6 it
         * gets a walk target to the owner that completes within 2 blocks, and within 6 it does
         * nothing so other behaviors can fill in.
         */
        private void followOrTeleport(class_3218 level, PigmanEntity pigman) {
            class_1657 owner = level.method_18470(pigman.ownerUuid);
            // An owner who is offline or in another level leaves the pigman where it is.
            if (owner == null) return;
            // During an action the pigman neither walks nor teleports; it waits until the
            // animation ends.
            if (pigman.shouldLockMovementForAction()) {
                pigman.method_5942().method_6340();
                pigman.method_18868().method_18875(class_4140.field_18445);
                return;
            }
            double dist = pigman.method_5739(owner);
            if (dist > TELEPORT_DIST) {
                teleportNearOwner(pigman, owner);
                return;
            }
            if (dist > FOLLOW_START_DIST) {
                pigman.method_18868().method_18878(class_4140.field_18445,
                        new class_4142(owner.method_73189(), FOLLOW_SPEED, 2));
            }
        }

        private void teleportNearOwner(PigmanEntity pigman, class_1657 owner) {
            // Up to 10 random spots within 3 blocks of the owner are tried at the owner's height.
            // Each needs empty blocks at the spot and above it, and a solid block below it.
            for (int i = 0; i < 10; i++) {
                double x = owner.method_23317() + (pigman.method_59922().method_43058() - 0.5) * 6.0;
                double z = owner.method_23321() + (pigman.method_59922().method_43058() - 0.5) * 6.0;
                double y = owner.method_23318();
                class_2338 target = class_2338.method_49637(x, y, z);
                if (pigman.method_73183().method_8320(target).method_26215()
                        && pigman.method_73183().method_8320(target.method_10084()).method_26215()
                        && pigman.method_73183().method_8320(target.method_10074()).method_51366()) {
                    pigman.method_5859(x, y, z);
                    pigman.method_5942().method_6340();
                    return;
                }
            }
            // When every try fails, the pigman is placed on the owner's exact position, if the
            // owner stands on the ground.
            if (owner.method_24828()) pigman.method_5859(owner.method_23317(), owner.method_23318(), owner.method_23321());
        }
    }

    /**
     * Work loop for a hired pigman with a work mode. It finds the nearest matching block within 8
     * blocks, walks until within 2.5 blocks, then stands and breaks it over 50 ticks with crack
     * stages, and searches again after each block. Each run lasts 20 to 200 ticks.
     */
    private static class FindAndBreakBlockBehavior extends class_4097<PigmanEntity> {
        FindAndBreakBlockBehavior() {
            super(ImmutableMap.of(
                    class_4140.field_18445, class_4141.field_18458),
                    20, 200);
        }

        /**
         * Start and continue depend only on workMode, so findTarget setting NONE ends the
         * behavior.
         */
        @Override
        protected boolean method_18919(class_3218 level, PigmanEntity pigman) {
            return pigman.workMode != WorkMode.NONE;
        }

        @Override
        protected void method_18920(class_3218 level, PigmanEntity pigman, long gameTime) {
            this.findTarget(level, pigman);
        }

        /**
         * The target is rechecked every tick. A block changed or already broken by someone else is
         * dropped and a new search starts at once.
         */
        @Override
        protected void method_18924(class_3218 level, PigmanEntity pigman, long gameTime) {
            if (pigman.workTargetPos == null) {
                this.findTarget(level, pigman);
                return;
            }
            if (!this.isValidWorkTarget(level, pigman)) {
                pigman.workTargetPos = null;
                pigman.workBreakProgress = 0;
                this.findTarget(level, pigman);
                return;
            }
            // The walk target completes within 1 block, but breaking needs only 2.5 blocks
            // (squared 6.25), so breaking starts a little before arrival.
            double dist = pigman.method_5707(class_243.method_24953(pigman.workTargetPos));
            if (dist > 6.25) {
                pigman.method_18868().method_18878(class_4140.field_18445,
                        new class_4142(class_243.method_24953(pigman.workTargetPos), 1.0F, 1));
                return;
            }
            // While breaking, the path is stopped and the look control kept on the block center.
            pigman.method_5942().method_6340();
            pigman.method_5988().method_19615(class_243.method_24953(pigman.workTargetPos));
            pigman.workBreakProgress++;
            int breakId = pigman.method_5628();
            // Example: at 25 of 50 ticks the stage is 25 / 50 * 10 = 5. It is capped at 9 because
            // the break completes at 50.
            int stage = (int) ((pigman.workBreakProgress / (float) WORK_BREAK_TICKS) * 10);
            level.method_8517(breakId, pigman.workTargetPos, Math.min(stage, 9));
            // Every tenth tick restarts the 13-tick swing, which also freezes movement between
            // swings.
            if (pigman.workBreakProgress % 10 == 0) {
                pigman.field_6011.method_12778(ATTACK_TICKS, ATTACK_ANIM_TICKS);
            }
            // At 50 ticks the crack overlay is removed with -1 and the block is broken with drops;
            // the next tick searches for a new block.
            if (pigman.workBreakProgress >= WORK_BREAK_TICKS) {
                level.method_8517(breakId, pigman.workTargetPos, -1);
                level.method_8651(pigman.workTargetPos, true, pigman);
                pigman.workTargetPos = null;
                pigman.workBreakProgress = 0;
            }
        }

        /**
         * Running out of time restarts the behavior, which searches again from scratch.
         */
        @Override
        protected boolean method_18927(class_3218 level, PigmanEntity pigman, long gameTime) {
            return pigman.workMode != WorkMode.NONE;
        }

        /**
         * Stopping removes the crack overlay and the progress, but keeps workTargetPos. If the
         * same block is still valid, the next run continues on it from zero.
         */
        @Override
        protected void method_18926(class_3218 level, PigmanEntity pigman, long gameTime) {
            if (pigman.workTargetPos != null) {
                level.method_8517(pigman.method_5628(), pigman.workTargetPos, -1);
            }
            pigman.workBreakProgress = 0;
        }

        /**
         * Scans 17 x 7 x 17 = 2023 positions around the pigman's block position and picks the
         * closest match by squared distance. Ties keep the first one found in scan order (lowest
         * dx, then dy, then dz).
         */
        private void findTarget(class_3218 level, PigmanEntity pigman) {
            class_6862<class_2248> tag = pigman.workMode == WorkMode.CHOP ? ModBlockTags.PIGMAN_CHOPPABLE : ModBlockTags.PIGMAN_MINEABLE;
            class_2338 center = pigman.method_24515();
            class_2338 best = null;
            double bestDist = Double.MAX_VALUE;
            for (int dx = -WORK_SEARCH_RADIUS; dx <= WORK_SEARCH_RADIUS; dx++) {
                for (int dy = -3; dy <= 3; dy++) {
                    for (int dz = -WORK_SEARCH_RADIUS; dz <= WORK_SEARCH_RADIUS; dz++) {
                        class_2338 pos = center.method_10069(dx, dy, dz);
                        if (level.method_8320(pos).method_26164(tag)) {
                            double d = center.method_10262(pos);
                            if (d < bestDist) {
                                bestDist = d;
                                best = pos;
                            }
                        }
                    }
                }
            }
            pigman.workTargetPos = best;
            pigman.workBreakProgress = 0;
            // When nothing matches, workMode drops to NONE, which ends the behavior and removes
            // WORK from the next activity list until the owner breaks a matching block again.
            if (best == null) {
                pigman.workMode = WorkMode.NONE;
            }
        }

        /**
         * Rechecks the tag for the current mode. Switching from CHOP to MINE invalidates a log
         * target on the next tick.
         */
        private boolean isValidWorkTarget(class_3218 level, PigmanEntity pigman) {
            if (pigman.workTargetPos == null) return false;
            class_6862<class_2248> tag = pigman.workMode == WorkMode.CHOP ? ModBlockTags.PIGMAN_CHOPPABLE : ModBlockTags.PIGMAN_MINEABLE;
            return level.method_8320(pigman.workTargetPos).method_26164(tag);
        }
    }

    /**
     * Core behavior, so it runs under every activity. When the nearest visible player is within 3
     * blocks, the pigman runs 6 blocks straight away and sometimes complains. Each run lasts 20 to
     * 40 ticks.
     */
    private static class AvoidTooClosePlayerBehavior extends class_4097<PigmanEntity> {
        AvoidTooClosePlayerBehavior() {
            super(ImmutableMap.of(
                    class_4140.field_18445, class_4141.field_18458,
                    class_4140.field_18444, class_4141.field_18456),
                    20, 40);
        }

        /**
         * It will not start during a fight, while sleeping or in bed, or during a take, reject or
         * eat action.
         */
        @Override
        protected boolean method_18919(class_3218 level, PigmanEntity pigman) {
            if (pigman.method_18868().method_18896(class_4140.field_22355)) return false;
            if (pigman.field_6011.method_12789(IS_SLEEPING)) return false;
            if (pigman.field_6011.method_12789(IN_BED)) return false;
            if (pigman.isInItemInteractionAction()) return false;
            class_1657 nearest = pigman.method_18868().method_18904(class_4140.field_18444).orElse(null);
            return nearest != null && pigman.method_5739(nearest) < AVOID_PLAYER_DIST;
        }

        /**
         * The player is read again from memory at start. If the memory was cleared in between, the
         * start does nothing.
         */
        @Override
        protected void method_18920(class_3218 level, PigmanEntity pigman, long gameTime) {
            class_1657 nearest = pigman.method_18868().method_18904(class_4140.field_18444).orElse(null);
            if (nearest == null) return;
            class_243 away = pigman.method_73189().method_1020(nearest.method_73189());
            // A player standing exactly on the pigman gives a zero vector, which is replaced by a
            // random horizontal direction.
            if (away.method_1027() < 1.0E-6) {
                away = new class_243(
                        pigman.method_59922().method_43058() - 0.5,
                        0.0,
                        pigman.method_59922().method_43058() - 0.5);
            }
            class_243 dest = pigman.method_73189().method_1019(away.method_1029().method_1021(AVOID_PLAYER_WALK_DIST));
            pigman.method_18868().method_18878(class_4140.field_18445,
                    new class_4142(dest, CHASE_SPEED, 0));
            // Sets the run animation for 10 ticks, refreshed in the tick method while the path
            // runs.
            pigman.avoidPlayerRunTicks = AVOID_PLAYER_RUN_TICKS;
            // The complaint is forced but limited to one per 20 ticks by its own counter, separate
            // from the general speech cooldown.
            if (pigman.tooCloseSpeechCooldownTicks <= 0) {
                pigman.speakRandomForced("too_close", 4);
                pigman.tooCloseSpeechCooldownTicks = TOO_CLOSE_SPEECH_COOLDOWN_TICKS;
            }
        }

        /**
         * While the flee path is active, the run timer keeps being refreshed, so the run animation
         * lasts the whole flight.
         */
        @Override
        protected void method_18924(class_3218 level, PigmanEntity pigman, long gameTime) {
            if (!pigman.method_5942().method_6357()) {
                pigman.avoidPlayerRunTicks = AVOID_PLAYER_RUN_TICKS;
            }
        }

        /**
         * Stopping cuts the run timer to zero, so the run animation ends with the flee.
         */
        @Override
        protected void method_18926(class_3218 level, PigmanEntity pigman, long gameTime) {
            pigman.avoidPlayerRunTicks = 0;
        }

        /**
         * Continues until the path is done, but stops at once if the pigman falls asleep or is put
         * into bed.
         */
        @Override
        protected boolean method_18927(class_3218 level, PigmanEntity pigman, long gameTime) {
            if (pigman.field_6011.method_12789(IS_SLEEPING) || pigman.field_6011.method_12789(IN_BED)) return false;
            return !pigman.method_5942().method_6357();
        }
    }

    /**
     * Runs for 20 to 120 ticks under the PANIC_DARK activity, which only homeless pigmen get. It
     * moves toward the nearest lit spot within 10 blocks, or wanders randomly when there is none.
     */
    private static class PanicDarkBehavior extends class_4097<PigmanEntity> {
        /**
         * Ticks left before the next random wander target. It is only counted down while no lit
         * spot is found.
         */
        private int randomMoveCooldown;

        PanicDarkBehavior() {
            super(ImmutableMap.of(
                    class_4140.field_18445, class_4141.field_18458),
                    20, 120);
        }

        /**
         * Continuing uses the same test as starting, so the behavior ends as soon as the pigman
         * stands in light 5 or more, falls asleep, or gets a target.
         */
        @Override
        protected boolean method_18919(class_3218 level, PigmanEntity pigman) {
            if (!PigmanEntity.isNight(level)) return false;
            if (pigman.field_6011.method_12789(IS_SLEEPING)) return false;
            if (pigman.method_18868().method_18896(class_4140.field_22355)) return false;
            return level.method_22339(pigman.method_24515()) < NIGHT_SLEEP_LIGHT_THRESHOLD;
        }

        @Override
        protected void method_18920(class_3218 level, PigmanEntity pigman, long gameTime) {
            this.randomMoveCooldown = 0;
            this.moveTowardsLightOrWander(level, pigman);
        }

        /**
         * The light search is repeated every tick, and running stays on while the path is active.
         */
        @Override
        protected void method_18924(class_3218 level, PigmanEntity pigman, long gameTime) {
            this.moveTowardsLightOrWander(level, pigman);
            if (!pigman.method_5942().method_6357()) {
                pigman.avoidPlayerRunTicks = AVOID_PLAYER_RUN_TICKS;
            }
        }

        @Override
        protected void method_18926(class_3218 level, PigmanEntity pigman, long gameTime) {
            pigman.method_18868().method_18875(class_4140.field_18445);
        }

        /**
         * Delegates to method_18919 so start and continue rules cannot drift apart.
         */
        @Override
        protected boolean method_18927(class_3218 level, PigmanEntity pigman, long gameTime) {
            return this.method_18919(level, pigman);
        }

        /**
         * A lit spot is preferred over wandering. Within 1.5 blocks (squared 2.25) of its center
         * the pigman stops there.
         */
        private void moveTowardsLightOrWander(class_3218 level, PigmanEntity pigman) {
            class_2338 lightPos = findNearbyLightSpot(level, pigman.method_24515(), PANIC_LIGHT_SEARCH_RADIUS);
            if (lightPos != null) {
                class_243 lightCenter = class_243.method_24953(lightPos);
                // Example: a spot 3 blocks away gives 9 > 2.25, so a walk target is set with
                // completion range 1.
                if (pigman.method_5707(lightCenter) > 2.25) {
                    pigman.method_18868().method_18878(class_4140.field_18445,
                            new class_4142(lightCenter, PANIC_MOVE_SPEED, 1));
                } else {
                    pigman.method_5942().method_6340();
                    pigman.method_18868().method_18875(class_4140.field_18445);
                }
                return;
            }
            // Without a lit spot a new random target is set only after the cooldown. A found point
            // waits 10 to 29 ticks, a failed search retries after 5.
            if (this.randomMoveCooldown > 0) {
                this.randomMoveCooldown--;
                return;
            }
            // The class_5532 search uses ranges 12 and 5. It may return null, which is handled
            // below.
            class_243 randomDest = class_5532.method_31510(pigman, 12, 5);
            if (randomDest != null) {
                pigman.method_18868().method_18878(class_4140.field_18445,
                        new class_4142(randomDest, PANIC_MOVE_SPEED, 1));
                pigman.avoidPlayerRunTicks = AVOID_PLAYER_RUN_TICKS;
                this.randomMoveCooldown = 10 + pigman.method_59922().method_43048(20);
            } else {
                this.randomMoveCooldown = 5;
            }
        }
    }

    /**
     * A daytime stroll away from home for unhired pigmen that have a home. It passes the start
     * check with a 1 in 100 roll, then runs 80 to 120 ticks while its path lasts.
     */
    private static class PigmanOutdoorStrollBehavior extends class_4097<PigmanEntity> {
        PigmanOutdoorStrollBehavior() {
            super(ImmutableMap.of(
                    class_4140.field_18445, class_4141.field_18458),
                    80, 120);
        }

        /**
         * No target and no hire are required, so a hired or fighting pigman never strolls.
         */
        @Override
        protected boolean method_18919(class_3218 level, PigmanEntity pigman) {
            if (!ConstantRealmTime.isDay(level, level.method_8532())) return false;
            if (pigman.field_6011.method_12789(IS_HIRED)) return false;
            if (pigman.method_18868().method_18896(class_4140.field_22355)) return false;
            if (pigman.homePos == null) return false;
            // The roll is taken on every start check, so strolls stay rare.
            if (pigman.method_59922().method_43048(100) != 0) return false;
            return true;
        }

        @Override
        protected void method_18920(class_3218 level, PigmanEntity pigman, long gameTime) {
            class_243 outdoor = findOutdoorStrollPos(level, pigman);
            if (outdoor != null) {
                pigman.method_18868().method_18878(class_4140.field_18445,
                        new class_4142(outdoor, 0.75F, 1));
            }
        }

        /**
         * Continues only while navigation is busy. If no outdoor point was found, nothing was set
         * and it stops at once.
         */
        @Override
        protected boolean method_18927(class_3218 level, PigmanEntity pigman, long gameTime) {
            return !pigman.method_5942().method_6357();
        }

        /**
         * Tries up to 14 points from class_5532.method_31512 with ranges 14 and 5, aimed from the
         * home center with a PI / 2 spread, and returns the first one method_8311 accepts. If none
         * pass, it returns one more untested point from ranges 10 and 4, which may be null.
         */
        private static class_243 findOutdoorStrollPos(class_3218 level, PigmanEntity pigman) {
            class_243 homeCenter = class_243.method_24955(pigman.homePos);
            for (int i = 0; i < 14; i++) {
                class_243 v = class_5532.method_31512(pigman, 14, 5, homeCenter, Math.PI / 2.0);
                if (v != null && level.method_8311(class_2338.method_49638(v))) {
                    return v;
                }
            }
            return class_5532.method_31512(pigman, 10, 4, homeCenter, Math.PI / 2.0);
        }
    }

    /**
     * Daytime social: walk toward the shared meeting point.
     */
    private static class PigmanGoToMeetingPointBehavior extends class_4097<PigmanEntity> {
        /**
         * Runs 20 to 80 ticks. It starts when the pigman is over 3 blocks from the meeting point
         * and continues until within 2 blocks, so it does not restart at the edge.
         */
        PigmanGoToMeetingPointBehavior() {
            super(ImmutableMap.of(
                    class_4140.field_18445, class_4141.field_18458,
                    class_4140.field_18440, class_4141.field_18456),
                    20, 80);
        }

        /**
         * Start requires day, no hire, no target, a running session and a meeting point in this
         * same level.
         */
        @Override
        protected boolean method_18919(class_3218 level, PigmanEntity pigman) {
            if (!ConstantRealmTime.isDay(level, level.method_8532())) return false;
            if (pigman.field_6011.method_12789(IS_HIRED)) return false;
            if (pigman.method_18868().method_18896(class_4140.field_22355)) return false;
            if (pigman.daySocialSessionEndGameTime <= level.method_8510()) return false;
            Optional<class_4208> opt = pigman.method_18868().method_18904(class_4140.field_18440);
            if (opt.isEmpty()) return false;
            class_4208 g = opt.get();
            if (g.comp_2207() != level.method_27983()) return false;
            class_243 dest = class_243.method_24955(g.comp_2208());
            return pigman.method_5707(dest) > MEETING_ARRIVE_DIST_SQR;
        }

        @Override
        protected void method_18920(class_3218 level, PigmanEntity pigman, long gameTime) {
            setMeetingWalkTarget(level, pigman);
        }

        /**
         * The walk target is refreshed every 40 ticks of age instead of every tick, to avoid
         * repathing constantly.
         */
        @Override
        protected void method_18924(class_3218 level, PigmanEntity pigman, long gameTime) {
            if (pigman.field_6012 % 40 == 0) {
                setMeetingWalkTarget(level, pigman);
            }
        }

        /**
         * Same checks as starting, except the arrival distance is 2 blocks (squared 4.0) instead
         * of 3.
         */
        @Override
        protected boolean method_18927(class_3218 level, PigmanEntity pigman, long gameTime) {
            if (!ConstantRealmTime.isDay(level, level.method_8532())) return false;
            if (pigman.field_6011.method_12789(IS_HIRED)) return false;
            if (pigman.method_18868().method_18896(class_4140.field_22355)) return false;
            if (pigman.daySocialSessionEndGameTime <= level.method_8510()) return false;
            Optional<class_4208> opt = pigman.method_18868().method_18904(class_4140.field_18440);
            if (opt.isEmpty()) return false;
            class_4208 g = opt.get();
            if (g.comp_2207() != level.method_27983()) return false;
            class_243 dest = class_243.method_24955(g.comp_2208());
            return pigman.method_5707(dest) > 4.0;
        }

        /**
         * Returns null when the meeting point is missing or in another level, and
         * setMeetingWalkTarget then sets nothing.
         */
        private static class_243 meetingDestination(class_3218 level, PigmanEntity pigman) {
            return pigman.method_18868().method_18904(class_4140.field_18440)
                    .filter(g -> g.comp_2207() == level.method_27983())
                    .map(g -> class_243.method_24955(g.comp_2208()))
                    .orElse(null);
        }

        private static void setMeetingWalkTarget(class_3218 level, PigmanEntity pigman) {
            class_243 dest = meetingDestination(level, pigman);
            if (dest != null) {
                pigman.method_18868().method_18878(class_4140.field_18445,
                        new class_4142(dest, DAY_GO_MEETING_SPEED, 0));
            }
        }
    }

    /**
     * Daytime social: look at the nearest other pigman near the meeting point.
     */
    private static class PigmanSocializeBehavior extends class_4097<PigmanEntity> {
        /**
         * Runs 20 to 80 ticks near the meeting point. It faces the nearest other pigman,
         * refreshing the choice every 25 ticks, and sometimes plays a quiet ambient grunt.
         */
        PigmanSocializeBehavior() {
            super(ImmutableMap.of(
                    class_4140.field_18446, class_4141.field_18458,
                    class_4140.field_18440, class_4141.field_18456),
                    20, 80);
        }

        /**
         * Needs a running session, a same-level meeting point within 12 blocks (squared 144) and
         * at least one other unhired living pigman within 8 blocks.
         */
        @Override
        protected boolean method_18919(class_3218 level, PigmanEntity pigman) {
            if (!ConstantRealmTime.isDay(level, level.method_8532())) return false;
            if (pigman.field_6011.method_12789(IS_HIRED)) return false;
            if (pigman.method_18868().method_18896(class_4140.field_22355)) return false;
            if (pigman.daySocialSessionEndGameTime <= level.method_8510()) return false;
            Optional<class_4208> opt = pigman.method_18868().method_18904(class_4140.field_18440);
            if (opt.isEmpty()) return false;
            class_4208 g = opt.get();
            if (g.comp_2207() != level.method_27983()) return false;
            class_243 center = class_243.method_24955(g.comp_2208());
            if (pigman.method_5707(center) > 144.0) return false; // ~12 blocks of assembly zone
            // Hired pigmen are excluded here, so a crowd of hired pigmen alone does not start
            // socializing.
            List<PigmanEntity> nearby = level.method_8390(
                    PigmanEntity.class,
                    pigman.method_5829().method_1014(8.0),
                    p -> p != pigman && p.method_5805() && !p.field_6011.method_12789(IS_HIRED));
            return !nearby.isEmpty();
        }

        @Override
        protected void method_18920(class_3218 level, PigmanEntity pigman, long gameTime) {
            pickSocialTarget(level, pigman);
        }

        /**
         * The ambient sound is tried when age is a multiple of 45, with a 12% chance, at volume
         * 0.75 and pitch 0.85 to 1.10.
         */
        @Override
        protected void method_18924(class_3218 level, PigmanEntity pigman, long gameTime) {
            if (pigman.field_6012 % 25 == 0) {
                pickSocialTarget(level, pigman);
            }
            if (pigman.field_6012 % 45 == 0 && pigman.method_59922().method_43057() < 0.12F) {
                pigman.method_5783(PigmanSounds.PIGMAN_AMBIENT, 0.75F, 0.85F + pigman.method_59922().method_43057() * 0.25F);
            }
        }

        @Override
        protected boolean method_18927(class_3218 level, PigmanEntity pigman, long gameTime) {
            return method_18919(level, pigman);
        }

        /**
         * Picks the nearest living pigman within 8 blocks, hired or not, as the look target. With
         * nobody around, the old look target stays.
         */
        private static void pickSocialTarget(class_3218 level, PigmanEntity pigman) {
            List<PigmanEntity> nearby = level.method_8390(
                    PigmanEntity.class,
                    pigman.method_5829().method_1014(8.0),
                    p -> p != pigman && p.method_5805());
            if (nearby.isEmpty()) return;
            nearby.sort(Comparator.comparingDouble(pigman::method_5858));
            class_1309 target = nearby.get(0);
            pigman.method_18868().method_18878(class_4140.field_18446, new class_4102(target, true));
        }
    }

    /** Walks toward the assigned bed and snaps onto it when close enough. */
    private static class GoToHomeBehavior extends class_4097<PigmanEntity> {
        /**
         * Counts down between repath attempts once navigation has finished. It starts at 0 so the
         * first check repaths at once, then waits 20 ticks.
         */
        private int repathCooldown;

        GoToHomeBehavior() {
            super(ImmutableMap.of(
                    class_4140.field_18445, class_4141.field_18458),
                    20, 100);
        }

        /**
         * Only for a pigman with a home whose bed still exists, at night, awake, past the wake
         * cooldown and without a target.
         */
        @Override
        protected boolean method_18919(class_3218 level, PigmanEntity pigman) {
            return PigmanEntity.isNight(level)
                    && !pigman.field_6011.method_12789(IS_SLEEPING)
                    && pigman.wakeFromDamageCooldownTicks <= 0
                    && !pigman.method_18868().method_18896(class_4140.field_22355)
                    && pigman.homePos != null
                    && level.method_8320(pigman.homePos).method_27852(ModBlocks.PIGMAN_BED);
        }

        /**
         * Start resets the repath countdown and sets a first walk target to the spot beside the
         * bed.
         */
        @Override
        protected void method_18920(class_3218 level, PigmanEntity pigman, long gameTime) {
            this.repathCooldown = 0;
            pigman.resetGoHomePathingState();
            setBedWalkTarget(level, pigman);
        }

        @Override
        protected void method_18926(class_3218 level, PigmanEntity pigman, long gameTime) {
            pigman.resetGoHomePathingState();
        }

        /**
         * Each tick measures the horizontal distance to the bed spot. Close enough, it snaps into
         * the bed. Within 3 blocks with navigation idle or stuck and no closed door in the
         * straight line, it steers the move control straight there. Otherwise it refreshes the
         * walk target every 40 ticks and repaths 20 ticks after navigation finishes.
         */
        @Override
        protected void method_18924(class_3218 level, PigmanEntity pigman, long gameTime) {
            if (pigman.homePos == null || pigman.field_6011.method_12789(IS_SLEEPING)) {
                return;
            }
            if (!level.method_8320(pigman.homePos).method_27852(ModBlocks.PIGMAN_BED)) {
                return;
            }
            // The destination is recomputed every tick, so a changed spot beside the bed is
            // followed.
            class_243 dest = bedWalkDestination(level, pigman);
            double dx = pigman.method_23317() - dest.field_1352;
            double dz = pigman.method_23321() - dest.field_1350;
            double horizDistSqr = dx * dx + dz * dz;
            // The snap range is the larger of half the body width plus 0.6, squared, and 1.5
            // blocks. Example: width 0.6 gives (0.3 + 0.6)^2 = 0.81, so the 2.25 limit decides.
            double snapBodySq = Math.pow(pigman.method_17681() * 0.5 + 0.6, 2);
            if (horizDistSqr <= snapBodySq || horizDistSqr <= GO_HOME_SNAP_HORIZONTAL_DIST_SQ) {
                pigman.method_5942().method_6340();
                pigman.method_18868().method_18875(class_4140.field_18445);
                pigman.trySleepOnPigmanBed(level, pigman.homePos);
                return;
            }
            // method_31267 counts as idle too, so a path that is stuck close to the bed hands over
            // to direct steering.
            boolean navIdle = pigman.method_5942().method_6357() || pigman.method_5942().method_31267();
            // Direct steering is skipped when a closed door lies on the straight line, because the
            // move control walks in a straight line; the door is left to pathing.
            if (horizDistSqr <= GO_HOME_MOVE_CONTROL_MAX_DIST_SQ && navIdle
                    && !closedInteractableDoorBlocksPath(level, pigman, dest)) {
                pigman.method_5942().method_6340();
                pigman.method_18868().method_18875(class_4140.field_18445);
                pigman.method_5962().method_6239(dest.field_1352, dest.field_1351, dest.field_1350, HOME_RETURN_RUN_SPEED);
                pigman.goHomeLastHorizDistSq = horizDistSqr;
                return;
            }
            pigman.goHomeLastHorizDistSq = horizDistSqr;
            if (pigman.field_6012 % 40 == 0) {
                setBedWalkTarget(level, pigman);
            }
            // A finished path while still outside 1.5 blocks means the pigman stalled, so a new
            // walk target is set at most every 20 ticks.
            boolean navDone = pigman.method_5942().method_6357();
            if (navDone && horizDistSqr > GO_HOME_SNAP_HORIZONTAL_DIST_SQ && --this.repathCooldown <= 0) {
                this.repathCooldown = 20;
                setBedWalkTarget(level, pigman);
            }
        }

        /**
         * Same checks as the start, so the walk ends as soon as the pigman sleeps, gets a target,
         * takes damage or the bed disappears.
         */
        @Override
        protected boolean method_18927(class_3218 level, PigmanEntity pigman, long gameTime) {
            return PigmanEntity.isNight(level)
                    && !pigman.field_6011.method_12789(IS_SLEEPING)
                    && pigman.wakeFromDamageCooldownTicks <= 0
                    && pigman.homePos != null
                    && level.method_8320(pigman.homePos).method_27852(ModBlocks.PIGMAN_BED)
                    && !pigman.method_18868().method_18896(class_4140.field_22355);
        }

        /**
         * Targets a spot beside the bed found by PigmanHouseHelper.findSpawnBesideBed, or the bed
         * foot itself when none is found.
         */
        private static class_243 bedWalkDestination(class_3218 level, PigmanEntity pigman) {
            class_2338 foot = pigman.homePos;
            class_243 side = PigmanHouseHelper.findSpawnBesideBed(level, foot);
            return side != null ? side : class_243.method_24955(foot);
        }

        private static void setBedWalkTarget(class_3218 level, PigmanEntity pigman) {
            class_243 dest = bedWalkDestination(level, pigman);
            pigman.method_18868().method_18878(class_4140.field_18445,
                    new class_4142(dest, HOME_RETURN_RUN_SPEED, 2));
        }
    }

    /**
     * No memory requirements, 20 to 600 ticks. It holds a sleep that GoToHomeBehavior started, or
     * puts a homeless pigman to sleep where it stands when the night roll passed and the light is
     * at least 5. Every stop, for any reason, calls setAsleep(false).
     */
    private static class SleepBehavior extends class_4097<PigmanEntity> {
        SleepBehavior() {
            super(ImmutableMap.of(), 20, 600);
        }

        @Override
        protected boolean method_18919(class_3218 level, PigmanEntity pigman) {
            if (!PigmanEntity.isNight(level)) return false;
            if (pigman.method_18868().method_18896(class_4140.field_22355)) return false;
            if (pigman.wakeFromDamageCooldownTicks > 0) return false;

            // An already sleeping pigman always may start, so a sleep begun by the bed snap is
            // held by this behavior.
            if (pigman.field_6011.method_12789(IS_SLEEPING)) return true;

            // With a home, only GoToHomeBehavior's bed snap may start sleep. This behavior never
            // puts a homeless-style sleep on a pigman that has a home.
            if (pigman.homePos != null) return false;
            if (!pigman.canTryNightSleep(level, level.method_8510())) return false;
            return hasEnoughLight(level, pigman);
        }

        /**
         * A homeless pigman falls asleep where it stands. One already asleep is left untouched.
         */
        @Override
        protected void method_18920(class_3218 level, PigmanEntity pigman, long gameTime) {
            if (!pigman.field_6011.method_12789(IS_SLEEPING)) {
                pigman.setAsleep(true);
            }
        }

        /**
         * Each tick the path and walk target are cleared, so other behaviors in the same activity
         * cannot move a sleeper.
         */
        @Override
        protected void method_18924(class_3218 level, PigmanEntity pigman, long gameTime) {
            pigman.method_5942().method_6340();
            pigman.method_18868().method_18875(class_4140.field_18445);
        }

        /**
         * Keeps sleeping only at night, without a target, while still flagged asleep and with
         * enough light.
         */
        @Override
        protected boolean method_18927(class_3218 level, PigmanEntity pigman, long gameTime) {
            if (!PigmanEntity.isNight(level)) return false;
            if (pigman.method_18868().method_18896(class_4140.field_22355)) return false;
            if (!pigman.field_6011.method_12789(IS_SLEEPING)) return false;
            return hasEnoughLight(level, pigman);
        }

        /**
         * Stopping always wakes the pigman, including when the duration limit ends the behavior.
         */
        @Override
        protected void method_18926(class_3218 level, PigmanEntity pigman, long gameTime) {
            pigman.setAsleep(false);
        }

        /**
         * A pigman in its valid home bed counts as lit regardless of the light level. Others need
         * light of at least 5 at their block position.
         */
        private static boolean hasEnoughLight(class_3218 level, PigmanEntity pigman) {
            if (pigman.field_6011.method_12789(IN_BED) && pigman.homePos != null
                    && level.method_8320(pigman.homePos).method_27852(ModBlocks.PIGMAN_BED)) {
                return true;
            }
            return level.method_22339(pigman.method_24515()) >= NIGHT_SLEEP_LIGHT_THRESHOLD;
        }
    }

    /**
     * Rolls the sleep chance for homeless sleep and returns the held result. By day it clears the
     * roll and makes the first night tick roll at once. A sleeping pigman always returns true. A
     * threat clears the roll but keeps the schedule.
     */
    private boolean canTryNightSleep(class_3218 level, long gameTime) {
        if (!isNight(level)) {
            this.sleepRollPassed = false;
            this.nextSleepCheckGameTime = gameTime;
            return false;
        }

        if (this.field_6011.method_12789(IS_SLEEPING)) return true;

        if (this.method_18868().method_18896(class_4140.field_22355)) {
            this.sleepRollPassed = false;
            return false;
        }

        // Example: a roll at time 1000 passes, and the method returns true until 2200, when a new
        // roll may fail.
        if (this.nextSleepCheckGameTime < 0L || gameTime >= this.nextSleepCheckGameTime) {
            this.nextSleepCheckGameTime = gameTime + NIGHT_SLEEP_CHECK_INTERVAL_TICKS;
            int light = level.method_22339(this.method_24515());
            this.sleepRollPassed = light >= NIGHT_SLEEP_LIGHT_THRESHOLD
                    && this.method_59922().method_43057() < NIGHT_SLEEP_CHANCE;
        }
        // Between rolls the previous outcome is returned, even if the light has since dropped.
        return this.sleepRollPassed;
    }

    /**
     * The scared mood is only possible for awake, homeless pigmen at night without a threat. Every
     * dark tick resets it to 400, and each lit tick counts down, so it lingers 400 ticks after
     * reaching light.
     */
    private void updateScaredMood(boolean isNight, int localLight, boolean hasThreat, boolean sleeping) {
        if (!isNight || hasThreat || sleeping) {
            this.scaredMoodTicks = 0;
            this.field_6011.method_12778(IS_SCARED, false);
            return;
        }

        // A pigman with a home never shows the scared idle, matching the rule that only homeless
        // pigmen panic.
        if (this.homePos != null) {
            this.scaredMoodTicks = 0;
            this.field_6011.method_12778(IS_SCARED, false);
            return;
        }

        if (localLight < NIGHT_SLEEP_LIGHT_THRESHOLD) {
            this.scaredMoodTicks = SCARED_MOOD_TICKS;
        } else if (this.scaredMoodTicks > 0) {
            this.scaredMoodTicks--;
        }
        this.field_6011.method_12778(IS_SCARED, this.scaredMoodTicks > 0);
    }

    /**
     * Returns the closest position within radius horizontally and 2 vertically whose light is at
     * least 5, with empty blocks at it and above it. Ties keep the first found in scan order. It
     * returns null if nothing qualifies.
     */
    private static class_2338 findNearbyLightSpot(class_3218 level, class_2338 center, int radius) {
        class_2338 bestPos = null;
        double bestDistance = Double.MAX_VALUE;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    // The light test comes first because it rejects most positions; block lookups
                    // are done only for lit ones.
                    if (level.method_22339(pos) < NIGHT_SLEEP_LIGHT_THRESHOLD) continue;
                    if (!level.method_8320(pos).method_26215() || !level.method_8320(pos.method_10084()).method_26215()) continue;
                    double dist = center.method_10262(pos);
                    if (dist < bestDistance) {
                        bestDistance = dist;
                        bestPos = pos;
                    }
                }
            }
        }
        return bestPos;
    }

    /**
     * Shared night test for the nested behaviors, using ConstantRealmTime with the level's
     * method_8532 time.
     */
    private static boolean isNight(class_3218 level) {
        return ConstantRealmTime.isNight(level, level.method_8532());
    }

    /**
     * True whenever a home is set and there is no target, even while the bed is missing.
     * isCloseEnoughToSleepAtHome covers the missing-bed case.
     */
    private boolean wantsReturnHomeForNightSleep() {
        return this.homePos != null && !this.method_18868().method_18896(class_4140.field_22355);
    }

    /**
     * True when there is no home or the bed is gone, so neither the run animation nor the dusk
     * line is triggered. Otherwise it measures the horizontal distance to the same spot
     * GoToHomeBehavior walks to.
     */
    private boolean isCloseEnoughToSleepAtHome(class_3218 level) {
        if (this.homePos == null) return true;
        if (level.method_8320(this.homePos).method_27852(ModBlocks.PIGMAN_BED)) {
            class_243 side = PigmanHouseHelper.findSpawnBesideBed(level, this.homePos);
            class_243 dest = side != null ? side : class_243.method_24955(this.homePos);
            double dx = this.method_23317() - dest.field_1352;
            double dz = this.method_23321() - dest.field_1350;
            double horizDistSqr = dx * dx + dz * dz;
            // The comparison is strict here but inclusive in GoToHomeBehavior. At exactly 1.5
            // blocks the pigman snaps into bed while this still reports not close.
            return horizDistSqr < GO_HOME_SNAP_HORIZONTAL_DIST_SQ;
        }
        return true;
    }

    /**
     * Called at the start and stop of GoToHomeBehavior so each walk home starts from the largest
     * distance.
     */
    private void resetGoHomePathingState() {
        this.goHomeLastHorizDistSq = Double.MAX_VALUE;
    }

    /**
     * Ends an expired daytime session and occasionally starts a new gathering at a bell or among nearby pigmen.
     */
    private void tickDaySocial(class_3218 level, long gameTime) {
        // An expired session is ended here, which also schedules the next try 5000 to 16999 ticks
        // later.
        if (this.daySocialSessionEndGameTime > 0 && gameTime >= this.daySocialSessionEndGameTime) {
            endDaySocialSession(level, false);
        }

        if (this.method_18868().method_18896(class_4140.field_18440)) {
            return;
        }

        // The first daytime call only schedules, 2000 to 7999 ticks ahead, so pigmen spawned
        // together do not all gather at once.
        if (this.daySocialNextTryGameTime == 0L) {
            this.daySocialNextTryGameTime = gameTime + 2000L + this.field_5974.method_43048(6000);
            return;
        }

        if (gameTime < this.daySocialNextTryGameTime) {
            return;
        }

        // After the scheduled time each tick has a 1 in 500 chance, so on average about 500 more
        // ticks pass before a try.
        if (this.field_5974.method_43048(500) != 0) {
            return;
        }

        tryBeginDaySocialSession(level, gameTime);
    }

    /**
     * Chooses a meeting point: the nearest bell within 40 blocks of home (or of the current
     * position when homeless), else the average position of nearby pigmen. It then joins only if
     * fewer than 3 active pigmen already meet within 6 blocks of it. On success the session lasts
     * 120 to 219 ticks and the next try comes 8000 to 19999 ticks later.
     */
    private void tryBeginDaySocialSession(class_3218 level, long gameTime) {
        class_2338 anchor = this.homePos != null ? this.homePos : this.method_24515();
        class_2338 bell = findNearestBell(level, anchor, 40);
        class_2338 meet = bell != null ? bell : computeFallbackMeetingPoint(level, anchor);

        // Counts unhired living pigmen in a 10-block margin around the point that have an active
        // session and a meeting point within 6 blocks (squared 36) of it.
        int activeNear = 0;
        class_238 countBox = new class_238(meet).method_1014(10.0);
        for (PigmanEntity p : level.method_8390(PigmanEntity.class, countBox, class_1309::method_5805)) {
            if (p.field_6011.method_12789(IS_HIRED)) continue;
            if (p.daySocialSessionEndGameTime <= gameTime) continue;
            Optional<class_4208> mem = p.method_18868().method_18904(class_4140.field_18440);
            if (mem.isEmpty()) continue;
            if (mem.get().comp_2208().method_10262(meet) > 36.0) continue;
            activeNear++;
        }
        // A full meeting postpones this pigman by only 300 to 799 ticks, so it tries again soon,
        // maybe elsewhere.
        if (activeNear >= 3) {
            this.daySocialNextTryGameTime = gameTime + 300L + this.field_5974.method_43048(500);
            return;
        }

        // The meeting point is stored with the current level's key so the behaviors can ignore it
        // in another level.
        this.method_18868().method_18878(class_4140.field_18440, class_4208.method_19443(level.method_27983(), meet));
        this.daySocialSessionEndGameTime = gameTime + 120L + this.field_5974.method_43048(100);
        this.daySocialNextTryGameTime = gameTime + 8000L + this.field_5974.method_43048(12000);
    }

    /**
     * Clears the meeting memory and session end. At night the next try is reset to zero for a
     * fresh first-day delay. Otherwise a living pigman waits 5000 to 16999 ticks. A dead one keeps
     * its old schedule.
     */
    private void endDaySocialSession(class_3218 level, boolean nightTransition) {
        this.method_18868().method_18875(class_4140.field_18440);
        this.daySocialSessionEndGameTime = 0L;
        if (nightTransition) {
            this.daySocialNextTryGameTime = 0L;
        } else if (this.method_5805()) {
            this.daySocialNextTryGameTime = level.method_8510() + 5000L + this.field_5974.method_43048(12000);
        }
    }

    /**
     * Treats IN_BED as asleep too, so a pigman flagged in bed is silent and reacts to interaction
     * like a sleeper.
     */
    private boolean isSleepingForSpeech() {
        return this.field_6011.method_12789(IS_SLEEPING) || this.field_6011.method_12789(IN_BED);
    }

    /**
     * Starts the 80-tick wake cooldown before clearing the path and walk target and waking, so the
     * sleep activity is not chosen again on the next tick.
     */
    private void wakeFromDamage(class_3218 level) {
        this.wakeFromDamageCooldownTicks = WAKE_FROM_DAMAGE_COOLDOWN_TICKS;
        this.method_5942().method_6340();
        this.method_18868().method_18875(class_4140.field_18445);
        this.setAsleep(false);
    }

    /**
     * Searches square rings of growing size, stepping 2 blocks both in ring size and along each
     * ring, and scans each column from the top down. The first bell found is returned, so nearer
     * rings win. Example: ring 2 checks the 8 columns at offsets of -2, 0 or 2 that lie on its
     * border.
     */
    private static class_2338 findNearestBell(class_3218 level, class_2338 center, int radius) {
        // The vertical range is 6 below to 10 above the center, clamped inside the level's build
        // limits.
        int minY = Math.max(level.method_31607() + 1, center.method_10264() - 6);
        int maxY = Math.min(level.method_31600() - 2, center.method_10264() + 10);
        for (int dist = 0; dist <= radius; dist += 2) {
            for (int dx = -dist; dx <= dist; dx += 2) {
                for (int dz = -dist; dz <= dist; dz += 2) {
                    // Inner columns of a ring were already covered by smaller rings, so only
                    // border columns are scanned; ring 0 is the center column.
                    if (Math.abs(dx) != dist && Math.abs(dz) != dist && dist != 0) {
                        continue;
                    }
                    for (int y = maxY; y >= minY; y--) {
                        class_2338 p = new class_2338(center.method_10263() + dx, y, center.method_10260() + dz);
                        if (level.method_8320(p).method_27852(class_2246.field_16332)) {
                            return p;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Averages the positions of all living pigmen in a box extending 48 blocks horizontally and 20
     * vertically around the anchor, this pigman included. Example: pigmen at x = 0 and x = 10 meet
     * at x = 5.
     */
    private class_2338 computeFallbackMeetingPoint(class_3218 level, class_2338 anchor) {
        class_238 box = new class_238(anchor).method_1009(48.0, 20.0, 48.0);
        List<PigmanEntity> list = level.method_8390(PigmanEntity.class, box, class_1309::method_5805);
        // With fewer than 2 pigmen there is no crowd, so the anchor itself is used.
        if (list.size() >= 2) {
            double x = 0.0;
            double y = 0.0;
            double z = 0.0;
            for (PigmanEntity p : list) {
                x += p.method_23317();
                y += p.method_23318();
                z += p.method_23321();
            }
            int n = list.size();
            return class_2338.method_49637(x / n, y / n, z / n);
        }
        return anchor;
    }

    /**
     * Stores the home with no check. method_5958 drops it within 20 ticks if the block there is
     * not a pigman bed.
     */
    public void setHomePos(class_2338 pos) {
        this.homePos = pos;
    }

    /**
     * True only when IN_BED is set and the home block is still a pigman bed. method_5958 uses it
     * to let a sleeper stay asleep in darkness.
     */
    private boolean isSleepingInValidHomeBed(class_3218 level) {
        if (!this.field_6011.method_12789(IN_BED) || this.homePos == null) return false;
        return level.method_8320(this.homePos).method_27852(ModBlocks.PIGMAN_BED);
    }

    /** True if another nearby pigman's current path passes through this door. */
    private static boolean areOtherPigmenCrowdingDoor(PigmanEntity self, class_2338 doorPos, List<class_1309> nearby) {
        // Only living pigmen within 2 blocks of the door count. Their path memory (field_18449)
        // must be unfinished, and its previous or next node must sit on the door block.
        for (class_1309 other : nearby) {
            if (other == self || other.method_5864() != ModEntities.PIGMAN || !other.method_5805()) {
                continue;
            }
            if (!doorPos.method_19769(other.method_73189(), 2.0)) {
                continue;
            }
            Optional<class_11> pathOpt = other.method_18868().method_18904(class_4140.field_18449);
            if (pathOpt.isEmpty()) {
                continue;
            }
            class_11 path = pathOpt.get();
            // A finished path cannot be passing through, so it is skipped.
            if (path.method_46()) {
                continue;
            }
            class_9 prev = path.method_30850();
            class_9 next = path.method_29301();
            if (prev != null && next != null && (doorPos.equals(prev.method_22879()) || doorPos.equals(next.method_22879()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if a closed door lies on the straight horizontal line from the pigman to {@code dest}.
     */
    private static boolean closedInteractableDoorBlocksPath(class_3218 level, PigmanEntity pigman, class_243 dest) {
        // Samples the horizontal line from the pigman to dest every 0.35 blocks, at the pigman's
        // height and the two blocks above. Example: a 3-block line gives 9 sample points times 3
        // heights, 27 block lookups.
        class_243 from = pigman.method_73189();
        double dx = dest.field_1352 - from.field_1352;
        double dz = dest.field_1350 - from.field_1350;
        double horizLen = Math.sqrt(dx * dx + dz * dz);
        // When already on the destination there is no line, so no door can block it.
        if (horizLen < 1.0E-4) {
            return false;
        }
        double ix = dx / horizLen;
        double iz = dz / horizLen;
        double baseY = from.field_1351;
        // Any block in the door tag that is a class_2323 and fails method_30841 counts as
        // blocking; one such block ends the search.
        for (double t = 0.0; t <= horizLen; t += 0.35) {
            double x = from.field_1352 + ix * t;
            double z = from.field_1350 + iz * t;
            for (int dy = 0; dy <= 2; dy++) {
                class_2338 pos = class_2338.method_49637(x, baseY + dy, z);
                class_2680 state = level.method_8320(pos);
                if (!state.method_26164(class_3481.field_52288) || !(state.method_26204() instanceof class_2323 doorBlock)) {
                    continue;
                }
                if (!doorBlock.method_30841(state)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Closes remembered open doors near the bed before snapping into it, skipping doors other pigmen are
     * currently passing through.
     */
    private void closeBrainDoorsBeforeBedSnap(class_3218 level, class_2338 foot) {
        // Works through the remembered doors. Doors in another level, no longer doors, or already
        // closed are dropped. Doors within 16 blocks of the bed are closed unless another pigman
        // is passing through. The memory is erased at the end in every case.
        Optional<Set<class_4208>> doorsOpt = this.method_18868().method_18904(class_4140.field_26389);
        if (doorsOpt.isEmpty()) {
            return;
        }
        Set<class_4208> doors = doorsOpt.get();
        // An empty set is simply erased, with no class_4107 call.
        if (doors.isEmpty()) {
            this.method_18868().method_18875(class_4140.field_26389);
            return;
        }
        Optional<List<class_1309>> nearest = this.method_18868().method_18904(class_4140.field_18441);
        class_4107.method_30760(level, this, null, null, doors, nearest);
        class_243 bedCenter = class_243.method_24955(foot);
        // The explicit iterator allows removing entries while walking the set.
        for (Iterator<class_4208> it = doors.iterator(); it.hasNext();) {
            class_4208 g = it.next();
            if (g.comp_2207() != level.method_27983()) {
                it.remove();
                continue;
            }
            class_2338 p = g.comp_2208();
            // Doors farther than 16 blocks from the bed are left open; the memory is still erased
            // below.
            if (!p.method_19769(bedCenter, SLEEP_DOOR_CLOSE_MAX_DIST_TO_FOOT)) {
                continue;
            }
            class_2680 st = level.method_8320(p);
            if (!st.method_26164(class_3481.field_52288) || !(st.method_26204() instanceof class_2323 doorBlock)) {
                it.remove();
                continue;
            }
            if (!doorBlock.method_30841(st)) {
                it.remove();
                continue;
            }
            // A door another pigman is walking through stays open so that pigman's path is not
            // cut.
            if (nearest.isPresent() && areOtherPigmenCrowdingDoor(this, p, nearest.get())) {
                continue;
            }
            // Closes the door as this pigman, then drops it from the set.
            doorBlock.method_10033(this, level, st, p, false);
            it.remove();
        }
        // Erased even when skipped doors remain, so they are not closed later by this pigman.
        this.method_18868().method_18875(class_4140.field_26389);
    }

    /**
     * Snaps onto the foot of the assigned pigman bed, facing along the bed, and falls asleep.
     */
    private void trySleepOnPigmanBed(class_3218 level, class_2338 foot) {
        // Sleeps only when the block is a pigman bed that has the bed part property set to
        // class_2742.field_12557. Otherwise it returns without touching the pigman.
        if (foot == null) {
            return;
        }
        class_2680 st = level.method_8320(foot);
        if (!st.method_27852(ModBlocks.PIGMAN_BED)
                || !st.method_28498(class_2244.field_9967)
                || st.method_11654(class_2244.field_9967) != class_2742.field_12557) {
            return;
        }
        // Doors are closed before the pigman is moved, while it is still at its walking position.
        closeBrainDoorsBeforeBedSnap(level, foot);
        class_2350 facing = st.method_11654(class_2244.field_11177);
        class_243 center = class_243.method_24955(foot);
        // Placed centered on the foot block, one block up, and facing along the bed through all
        // three yaw setters so body and head agree.
        this.method_5814(center.field_1352, foot.method_10264() + 1.0, center.field_1350);
        float yaw = facing.method_10144();
        this.method_36456(yaw);
        this.method_5636(yaw);
        this.method_5847(yaw);
        this.method_18799(class_243.field_1353);
        this.method_5942().method_6340();
        // The move control may still hold this tick's step; a speed-0 move to the snapped place
        // leaves it nothing to turn or move by.
        this.method_5962().method_6239(center.field_1352, foot.method_10264() + 1.0, center.field_1350, 0.0);
        this.method_18868().method_18875(class_4140.field_18445);
        this.setAsleep(true);
        // Forced true so the in-bed state holds even when setAsleep's check of the blocks under
        // and at its position misses the bed.
        if (!this.field_6011.method_12789(IN_BED)) {
            this.field_6011.method_12778(IN_BED, true);
        }
    }

    /**
     * May be null. Callers such as the behaviors check for null before use.
     */
    public class_2338 getHomePos() {
        return this.homePos;
    }

    /**
     * On the server, before the entity is removed, the bed block entity is told about a death, or
     * about a removal while alive with reason field_26999. super runs last, so the pigman's state
     * is still intact during these calls.
     */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // method_5805 separates the two cases: a dead pigman goes to handlePigmanDeath, a living
        // one only to handlePigmanRemovedAlive, and other reasons while alive notify nothing.
        if (!this.method_73183().method_8608() && this.method_73183() instanceof class_3218 serverLevel) {
            if (!this.method_5805()) {
                PigmanBedBlockEntity.handlePigmanDeath(serverLevel, this);
            } else if (reason == class_1297.class_5529.field_26999) {
                PigmanBedBlockEntity.handlePigmanRemovedAlive(serverLevel, this);
            }
        }
        super.method_5650(reason);
    }
}
