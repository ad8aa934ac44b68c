/*
 * A burrowing mob that spends most of its time underground, surfaces to sleep, carries up to two
 * item stacks back to a den block, and can be stunned with the hammer and then captured as a spawn
 * egg. Synced data values carry the underground flag and the stun, sleep, hit, action and
 * transition phases from the server to the client, where a single GeckoLib controller picks one
 * animation from them by priority. The server's method_6007 advances those phases with local tick
 * counters, checks the den, and sends the mole into it when close. The client's method_5773
 * advances a separate walk phase from velocity. A HomeTetherComponent holds the den position,
 * which the den, sleep and return-home logic all read.
 */
package com.selnero.entity.animal;

import com.selnero.block.blockentity.custom.MoleHillBlockEntity;
import com.selnero.entity.ai.goal.GenericSleepGoal;
import com.selnero.entity.ai.goal.animal.MoleWormBreakFlintGoal;
import com.selnero.entity.ai.goal.animal.MoleWormBuildDenGoal;
import com.selnero.entity.ai.goal.animal.MoleWormCollectItemGoal;
import com.selnero.entity.ai.goal.animal.MoleWormReturnToDenGoal;
import com.selnero.entity.component.HomeTetherComponent;
import com.selnero.entity.effect.MoleWormBurrowCrackManager;
import com.selnero.entity.util.stateutil.DenDweller;
import com.selnero.entity.util.stateutil.Sleepable;
import com.selnero.item.ModItems;
import com.selnero.sound.MoleWormSounds;
import com.selnero.world.time.ConstantRealmTime;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MoleWormEntity extends class_1314 implements GeoEntity, DenDweller, Sleepable {

    /**
     * GeckoLib animation cache for this entity, created once and handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final HomeTetherComponent tether = new HomeTetherComponent(8.0, 16.0, 24.0);

    /**
     * These values are synced so the client-side controller and the isIn...Anim queries see the
     * phases that the server advances. The phase integers use 0 for none, 1 for pre, 2 for loop
     * and 3 for post, matching the controller's branches.
     */
    private static final class_2940<Boolean> IS_UNDERGROUND = class_2945.method_12791(MoleWormEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IS_STUNNED = class_2945.method_12791(MoleWormEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IS_SLEEPING_DATA = class_2945.method_12791(MoleWormEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> STUN_PHASE = class_2945.method_12791(MoleWormEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> SLEEP_PHASE = class_2945.method_12791(MoleWormEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> HIT_ANIM_TICKS = class_2945.method_12791(MoleWormEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> ACTION_ANIM_TICKS = class_2945.method_12791(MoleWormEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> TRANSITION_ANIM = class_2945.method_12791(MoleWormEntity.class, class_2943.field_13327); // 0=none, 1=enter, 2=exit

    /**
     * Two carried stacks, empty by default. tryPickupItem fills them, depositInventoryTo empties
     * them into the den, and they are saved under Slot0 and Slot1.
     */
    private class_1799 slot0 = class_1799.field_8037;
    private class_1799 slot1 = class_1799.field_8037;

    /**
     * Counts down only while needsNewDen is set. onDenDestroyed starts it at 1200 ticks (60
     * seconds at 20 ticks per second), and onDenBuilt clears both.
     */
    private int buildDenCooldown = 0;
    private boolean needsNewDen = false;
    /**
     * 120 * 20 = 2400 ticks, or two minutes. While hitHideTicks is above zero, isHiding is true,
     * which forces shouldReturnHome and blocks the sleep goal.
     */
    public static final int HIT_HIDE_TICKS = 120 * 20;
    private int hitHideTicks = 0;
    /**
     * Worked trace of a hammer hit: phase 1 runs for 15 of the 100 stunned ticks and phase 2 for
     * about 85. Phase 3 then adds 15 more ticks, so the whole stun animation lasts about 115
     * ticks.
     */
    private static final int STUN_DURATION = 100;
    private int stunnedTicks = 0;
    private static final int STUN_PRE_TICKS = 15;
    private static final int STUN_PST_TICKS = 15;
    private static final int SLEEP_PRE_TICKS = 20;
    private static final int SLEEP_PST_TICKS = 25;
    /**
     * ENTER is used when surfacing and EXIT when going underground (see setUnderground). When the
     * count ends, method_6007 resets TRANSITION_ANIM to 0, which also releases the movement lock.
     */
    private static final int ENTER_TRANSITION_TICKS = 45;
    private static final int EXIT_TRANSITION_TICKS = 55;

    /**
     * Server-side countdowns for the current stun, sleep and transition phase. They are not saved.
     */
    private int stunPhaseTicks = 0;
    private int sleepPhaseTicks = 0;
    private int transitionTicks = 0;

    // Client-side underground walk state: 0=none, 1=pre, 2=loop, 3=post
    private int walkPhase = 0;

    /**
     * Client only; true just during the looping part of an underground walk.
     */
    public boolean isInWalkLoopAnim() {
        return method_73183().method_8608() && isUnderground() && walkPhase == 2;
    }

    /**
     * Read-only public access to the private synced phase values.
     */
    public int getTransitionAnimPublic() { return getTransitionAnim(); }

    public int getStunPhasePublic() { return getStunPhase(); }

    /**
     * Mirrors the controller's fall-through to IDLE_ANIM. It is false on the server and whenever
     * death, stun, hit, sleep, transition, being underground or an action would select another
     * animation.
     */
    public boolean isInIdleAnim() {
        if (!method_73183().method_8608()) return false;
        if (method_29504()) return false;
        if (getStunPhase() != 0) return false;
        if (getHitAnimTicks() > 0) return false;
        if (getSleepPhase() != 0) return false;
        if (getTransitionAnim() != 0) return false;
        if (isUnderground()) return false;
        if (getActionAnimTicks() > 0) return false;
        return true;
    }

    /**
     * Client only; true while the synced sleep phase is the loop phase 2.
     */
    public boolean isInSleepLoopAnim() {
        if (!method_73183().method_8608()) return false;
        return getSleepPhase() == 2;
    }

    /**
     * True for the 30 ticks after triggerActionAnim, even underground, where the controller shows
     * underground animations instead.
     */
    public boolean isInActionAnim() {
        if (!method_73183().method_8608()) return false;
        return getActionAnimTicks() > 0;
    }

    public MoleWormEntity(class_1299<? extends class_1314> type, class_1937 level) {
        super(type, level);
    }

    /**
     * Base mob attributes: max health 10, movement speed 0.15 and knockback resistance 1.0.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23719, 0.15)
                .method_26868(class_5134.field_23718, 1.0);
    }

    /**
     * Every mole starts underground with all phases at 0. The defaults are set directly rather
     * than through setUnderground, so a new mole plays no transition.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(IS_UNDERGROUND, true);
        builder.method_56912(IS_STUNNED, false);
        builder.method_56912(IS_SLEEPING_DATA, false);
        builder.method_56912(STUN_PHASE, 0);
        builder.method_56912(SLEEP_PHASE, 0);
        builder.method_56912(HIT_ANIM_TICKS, 0);
        builder.method_56912(ACTION_ANIM_TICKS, 0);
        builder.method_56912(TRANSITION_ANIM, 0);
    }

    public boolean isUnderground() { return this.field_6011.method_12789(IS_UNDERGROUND); }
    /**
     * Only a real change starts a transition. Going underground sets TRANSITION_ANIM to 2 for 55
     * ticks, and surfacing sets it to 1 for 45 ticks. Repeating the current value leaves a running
     * transition alone. transitionTicks is a plain field counted down only in the server's
     * method_6007.
     */
    public void setUnderground(boolean underground) {
        boolean prev = isUnderground();
        this.field_6011.method_12778(IS_UNDERGROUND, underground);
        if (prev != underground) {
            this.field_6011.method_12778(TRANSITION_ANIM, underground ? 2 : 1);
            this.transitionTicks = underground ? EXIT_TRANSITION_TICKS : ENTER_TRANSITION_TICKS;
        }
    }

    /**
     * Set by the hammer hit and again on every server tick while stunnedTicks is positive.
     */
    public boolean isStunned() { return this.field_6011.method_12789(IS_STUNNED); }
    public void setStunned(boolean stunned) { this.field_6011.method_12778(IS_STUNNED, stunned); }

    @Override
    public boolean isAsleep() { return this.field_6011.method_12789(IS_SLEEPING_DATA); }

    @Override
    public void setAsleep(boolean asleep) { this.field_6011.method_12778(IS_SLEEPING_DATA, asleep); }

    private int getStunPhase() { return this.field_6011.method_12789(STUN_PHASE); }
    private void setStunPhase(int phase) { this.field_6011.method_12778(STUN_PHASE, phase); }

    private int getSleepPhase() { return this.field_6011.method_12789(SLEEP_PHASE); }
    private void setSleepPhase(int phase) { this.field_6011.method_12778(SLEEP_PHASE, phase); }

    private int getHitAnimTicks() { return this.field_6011.method_12789(HIT_ANIM_TICKS); }
    private void setHitAnimTicks(int ticks) { this.field_6011.method_12778(HIT_ANIM_TICKS, ticks); }

    private int getActionAnimTicks() { return this.field_6011.method_12789(ACTION_ANIM_TICKS); }
    private void setActionAnimTicks(int ticks) { this.field_6011.method_12778(ACTION_ANIM_TICKS, ticks); }

    private int getTransitionAnim() { return this.field_6011.method_12789(TRANSITION_ANIM); }
    private void setTransitionAnim(int anim) { this.field_6011.method_12778(TRANSITION_ANIM, anim); }

    public boolean isTransitioningGroundState() {
        return getTransitionAnim() != 0;
    }

    /**
     * Any of these makes method_5773 stop navigation and remove horizontal motion each tick.
     */
    public boolean isMovementLocked() {
        return isStunned() || isAsleep() || isTransitioningGroundState();
    }

    /**
     * Lower numbers take precedence. Returning to the den outranks building one, sleeping, and the
     * two goals that share priority 5 (collecting items and breaking flint). Wandering at speed
     * 0.8 comes last.
     */
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(1, new MoleWormReturnToDenGoal(this));
        field_6201.method_6277(2, new MoleWormBuildDenGoal(this));
        // Sleeps only in daytime by ConstantRealmTime, with no valid den (method_18410 false) and
        // while not hiding. A mole with a den is sent home by day through shouldReturnHome
        // instead.
        field_6201.method_6277(3, new GenericSleepGoal(this, mob -> {
            boolean isDay = ConstantRealmTime.isDay(mob.method_73183(), mob.method_73183().method_8532());
            return isDay && !((MoleWormEntity) mob).method_18410() && !((MoleWormEntity) mob).isHiding();
        }));

        field_6201.method_6277(5, new MoleWormCollectItemGoal(this));
        field_6201.method_6277(5, new MoleWormBreakFlintGoal(this));
        field_6201.method_6277(6, new class_1394(this, 0.8));
    }

    protected class_3414 method_6011(class_1282 damageSource) { return MoleWormSounds.MOLE_WORM_HURT; }

    protected class_3414 method_6002() { return MoleWormSounds.MOLE_WORM_DEATH; }

    /**
     * Each name must match an animation in the model's GeckoLib animation file. thenPlay runs
     * once, thenLoop repeats, and death holds its last frame.
     */
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation IDLE_UNDER_ANIM = RawAnimation.begin().thenLoop("idle_under");
    private static final RawAnimation ENTER_ANIM = RawAnimation.begin().thenPlay("enter");
    private static final RawAnimation EXIT_ANIM = RawAnimation.begin().thenPlay("exit");
    private static final RawAnimation WALK_PRE_ANIM = RawAnimation.begin().thenPlay("walk_pre");
    private static final RawAnimation WALK_LOOP_ANIM = RawAnimation.begin().thenLoop("walk_loop");
    private static final RawAnimation WALK_PST_ANIM = RawAnimation.begin().thenPlay("walk_pst");
    private static final RawAnimation ACTION_ANIM = RawAnimation.begin().thenPlay("action");
    private static final RawAnimation HIT_ANIM = RawAnimation.begin().thenPlay("hit");
    private static final RawAnimation DEATH_ANIM = RawAnimation.begin().thenPlayAndHold("death");
    private static final RawAnimation SLEEP_PRE = RawAnimation.begin().thenPlay("sleep_pre");
    private static final RawAnimation SLEEP_LOOP = RawAnimation.begin().thenLoop("sleep_loop");
    private static final RawAnimation SLEEP_PST = RawAnimation.begin().thenPlay("sleep_pst");
    private static final RawAnimation STUNNED_PRE = RawAnimation.begin().thenPlay("stunned_pre");
    private static final RawAnimation STUNNED_LOOP = RawAnimation.begin().thenLoop("stunned_loop");
    private static final RawAnimation STUNNED_PST = RawAnimation.begin().thenPlay("stunned_pst");

    /**
     * Chooses by strict priority and the first match wins: death, stun phase, hit, sleep phase,
     * transition, underground walk or idle, action, then surface idle. So a hit mole that is also
     * sleeping shows the hit, and the action animation never shows underground.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("controller", 0, state -> {
            if (method_29504()) return state.setAndContinue(DEATH_ANIM);

            int stunP = getStunPhase();
            if (stunP == 1) return state.setAndContinue(STUNNED_PRE);
            if (stunP == 2) return state.setAndContinue(STUNNED_LOOP);
            if (stunP == 3) return state.setAndContinue(STUNNED_PST);

            if (getHitAnimTicks() > 0) return state.setAndContinue(HIT_ANIM);

            int sleepP = getSleepPhase();
            if (sleepP == 1) return state.setAndContinue(SLEEP_PRE);
            if (sleepP == 2) return state.setAndContinue(SLEEP_LOOP);
            if (sleepP == 3) return state.setAndContinue(SLEEP_PST);

            boolean underground = isUnderground();
            int transition = getTransitionAnim();

            if (transition == 1) return state.setAndContinue(ENTER_ANIM);
            if (transition == 2) return state.setAndContinue(EXIT_ANIM);

            // walkPhase is advanced only on the client in method_5773.
            if (underground) {
                if (walkPhase == 1) return state.setAndContinue(WALK_PRE_ANIM);
                if (walkPhase == 2) return state.setAndContinue(WALK_LOOP_ANIM);
                if (walkPhase == 3) return state.setAndContinue(WALK_PST_ANIM);
                return state.setAndContinue(IDLE_UNDER_ANIM);
            }

            if (getActionAnimTicks() > 0) return state.setAndContinue(ACTION_ANIM);
            return state.setAndContinue(IDLE_ANIM);
        }));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public void method_5773() {
        super.method_5773();
        // On the server, each tick spent underground marks the mole's current block for the crack
        // manager.
        if (!method_73183().method_8608() && isUnderground()) {
            markBurrowCrackTrail((class_3218) method_73183());
        }
        // Keeps only the vertical velocity, so the mole can still fall but not slide. When
        // stunned, its rotation is also set back to the previous tick's values so it cannot turn.
        if (isMovementLocked()) {
            method_5942().method_6340();
            method_18799(method_18798().method_18805(0.0, 1.0, 0.0));
            if (isStunned()) {
                method_36456(field_5982);
                method_36457(field_6004);
                field_6241 = field_6259;
                field_6283 = field_6220;
            }
        }
        // Trace: starting to move gives 0→1 on one tick and 1→2 on the next, so walk_pre is
        // selected for one tick. Stopping gives 2→3 then 3→0. Stopping during pre goes straight
        // from 1 to 0 with no post. "Moving" means a squared speed above 1e-6, i.e. above 0.001
        // blocks per tick.
        if (method_73183().method_8608()) {
            boolean underground = isUnderground();
            if (underground) {
                boolean moving = method_18798().method_37268() > 1.0E-6;
                if (moving) {
                    if (walkPhase == 0) walkPhase = 1;
                    else if (walkPhase == 1) walkPhase = 2;
                } else {
                    if (walkPhase == 2) walkPhase = 3;
                    else if (walkPhase == 3) walkPhase = 0;
                    else if (walkPhase == 1) walkPhase = 0;
                }
            } else {
                walkPhase = 0;
            }
        }
    }

    private void markBurrowCrackTrail(class_3218 level) {
        MoleWormBurrowCrackManager.markOccupied(level, method_24515());
    }

    /**
     * Server-only counters and state machines. The den check runs before the return-home check, so
     * a missing den clears the home before enterDen could look for it.
     */
    @Override
    public void method_6007() {
        super.method_6007();
        if (method_73183().method_8608()) return;

        if (hitHideTicks > 0) hitHideTicks--;
        if (needsNewDen && buildDenCooldown > 0) buildDenCooldown--;

        class_2338 homePos = this.tether.getHomePos();
        // onDenDestroyed clears the home position, so this fires once per lost den rather than
        // every tick.
        if (homePos != null && !(method_73183().method_8321(homePos) instanceof MoleHillBlockEntity)) {
            onDenDestroyed();
        }

        if (stunnedTicks > 0) {
            stunnedTicks--;
            setStunned(true);
            method_5942().method_6340();

            // Phase 0 here also covers a stun loaded from save, since stunnedTicks is saved but
            // the phase is not; the stun restarts from its pre phase.
            if (getStunPhase() == 0) {
                setStunPhase(1);
                stunPhaseTicks = STUN_PRE_TICKS;
            } else if (getStunPhase() == 1) {
                stunPhaseTicks--;
                if (stunPhaseTicks <= 0) setStunPhase(2);
            }
        } else if (isStunned()) {
            setStunPhase(3);
            stunPhaseTicks = STUN_PST_TICKS;
            setStunned(false);
        } else if (getStunPhase() == 3) {
            stunPhaseTicks--;
            if (stunPhaseTicks <= 0) setStunPhase(0);
        }

        if (getHitAnimTicks() > 0) setHitAnimTicks(getHitAnimTicks() - 1);
        if (getActionAnimTicks() > 0) setActionAnimTicks(getActionAnimTicks() - 1);

        // Clearing TRANSITION_ANIM ends the controller's enter/exit choice and the movement lock.
        if (transitionTicks > 0) {
            transitionTicks--;
            if (transitionTicks <= 0) setTransitionAnim(0);
        }

        // Sleeping always happens above ground. Waking, while lying down or in the sleep loop,
        // sends the mole back underground.
        if (isAsleep()) {
            // Surfacing starts a 45-tick enter transition alongside the 20-tick sleep pre phase.
            // Sleep outranks transitions in the controller, so sleep_pre is what shows.
            if (isUnderground()) setUnderground(false);
            if (getSleepPhase() == 0) {
                setSleepPhase(1);
                sleepPhaseTicks = SLEEP_PRE_TICKS;
            } else if (getSleepPhase() == 1) {
                sleepPhaseTicks--;
                if (sleepPhaseTicks <= 0) setSleepPhase(2);
            }
        } else if (getSleepPhase() == 1 || getSleepPhase() == 2) {
            // Waking starts the 25-tick sleep post phase and a 55-tick exit transition together.
            // The exit animation is therefore visible only for the last 30 ticks, and movement
            // stays locked for all 55.
            setSleepPhase(3);
            sleepPhaseTicks = SLEEP_PST_TICKS;
            if (!isUnderground()) setUnderground(true);
        } else if (getSleepPhase() == 3) {
            sleepPhaseTicks--;
            if (sleepPhaseTicks <= 0) setSleepPhase(0);
        }

        // Enters the den when within 1.5 blocks (2.25 squared) of the centre of the home block at
        // its base height.
        if (!isStunned() && shouldReturnHome() && method_18410()) {
            class_2338 home = tether.getHomePos();
            if (home != null && method_5649(home.method_10263() + 0.5, home.method_10264(), home.method_10260() + 0.5) < 2.25) {
                enterDen();
            }
        }
    }

    /**
     * Counts of 30 and 10 ticks, decremented in the server's method_6007.
     */
    public void triggerActionAnim() { setActionAnimTicks(30); }
    public void triggerHitAnim() { setHitAnimTicks(10); }

    /**
     * Constant false and an empty body switch off the base behaviour of these two hooks for this
     * mob.
     */
    public boolean method_5810() { return false; }
    public void method_5697(class_1297 entity) { }

    @Override
    public boolean method_5679(class_3218 level, class_1282 source) {
        if (isUnderground()) return true;
        return super.method_5679(level, source);
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // Underground hits are ignored before any hammer check, so a mole can be stunned only on
        // the surface.
        if (isUnderground()) return false;

        // A player attacker holding the hammer in the main hand stuns for STUN_DURATION ticks
        // instead of dealing damage, and the phase machine starts directly in pre.
        if (source.method_5526() instanceof class_1657 player) {
            class_1799 weapon = player.method_6047();
            if (weapon.method_31574(ModItems.HAMMER)) {
                stunnedTicks = STUN_DURATION;
                setStunned(true);
                setStunPhase(1);
                stunPhaseTicks = STUN_PRE_TICKS;
                return false;
            }
        }

        // On real damage, every mole whose box lies within 16 blocks of this one's box, this one
        // included, starts hiding for 2400 ticks, and this one plays the 10-tick hit animation.
        boolean hurt = super.method_64397(level, source, amount);

        if (hurt) {
            List<MoleWormEntity> nearby = level.method_18467(MoleWormEntity.class,
                    method_5829().method_1014(16.0));
            for (MoleWormEntity mole : nearby) mole.triggerHitHide();
            triggerHitAnim();
        }

        return hurt;
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (!method_73183().method_8608() && isStunned()) {
            class_1799 egg = new class_1799(ModItems.MOLE_WORM_SPAWN_EGG);
            if (!player.method_31548().method_7394(egg)) {
                player.method_7328(egg, false);
            }
            method_31472();
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }

    public void triggerHitHide() { hitHideTicks = HIT_HIDE_TICKS; }
    public boolean isHiding() { return hitHideTicks > 0; }

    /**
     * Merges into a slot that already holds the same item and components and has room for the
     * whole stack, otherwise fills the first empty slot with a copy. The passed stack is never
     * changed, so the caller must remove what was taken. Returns false on an empty stack or when
     * no slot can take all of it.
     */
    public boolean tryPickupItem(class_1799 stack) {
        // Worked case: slot0 holds 60 of an item with a max of 64, and the same item arrives as a
        // stack of 5. Since 65 > 64 the merge is refused, so the stack goes to an empty slot if
        // there is one, or is rejected.
        if (stack.method_7960()) return false;
        if (!slot0.method_7960() && class_1799.method_31577(slot0, stack) && slot0.method_7947() + stack.method_7947() <= slot0.method_7914()) {
            slot0.method_7933(stack.method_7947());
            return true;
        }
        if (!slot1.method_7960() && class_1799.method_31577(slot1, stack) && slot1.method_7947() + stack.method_7947() <= slot1.method_7914()) {
            slot1.method_7933(stack.method_7947());
            return true;
        }
        if (slot0.method_7960()) {
            slot0 = stack.method_7972();
            return true;
        }
        if (slot1.method_7960()) {
            slot1 = stack.method_7972();
            return true;
        }
        return false;
    }

    /**
     * Full means both slots are occupied whatever their counts; one item in each slot is enough to
     * send the mole home.
     */
    public boolean isInventoryFull() {
        return !slot0.method_7960() && !slot1.method_7960();
    }

    /**
     * Each occupied slot is handed to the den and then reset to empty, whatever the den does with
     * the stack.
     */
    public void depositInventoryTo(MoleHillBlockEntity den) {
        if (!slot0.method_7960()) {
            den.depositItem(slot0);
            slot0 = class_1799.field_8037;
        }
        if (!slot1.method_7960()) {
            den.depositItem(slot1);
            slot1 = class_1799.field_8037;
        }
    }

    /**
     * Drops the home so method_6007 stops re-checking it, and waits 1200 ticks before
     * isBuildCooldownDone allows a new den.
     */
    public void onDenDestroyed() {
        tether.setHomePos(null);
        needsNewDen = true;
        buildDenCooldown = 60 * 20;
    }

    public boolean needsNewDen() { return needsNewDen; }
    public boolean isBuildCooldownDone() { return buildDenCooldown <= 0; }

    public void onDenBuilt(class_2338 pos) {
        tether.setHomePos(pos);
        needsNewDen = false;
        buildDenCooldown = 0;
    }

    /**
     * After depositing and notifying the den, the mole switches to underground and removes itself
     * from the world. If the den's block entity is gone, only the home is cleared.
     */
    public void enterDen() {
        class_2338 home = tether.getHomePos();
        if (home == null) return;
        class_2586 be = method_73183().method_8321(home);
        if (be instanceof MoleHillBlockEntity den) {
            depositInventoryTo(den);
            den.moleReturned();
            setUnderground(true);
            method_31472();
        } else {
            onDenDestroyed();
        }
    }

    @Override
    public void method_5652(class_11372 out) {
        super.method_5652(out);
        tether.toNBT(out);
        out.method_71472("NeedsNewDen", needsNewDen);
        out.method_71465("BuildDenCooldown", buildDenCooldown);
        out.method_71465("HitHideTicks", hitHideTicks);
        out.method_71465("StunnedTicks", stunnedTicks);
        if (!slot0.method_7960()) out.method_71468("Slot0", class_1799.field_24671, slot0);
        if (!slot1.method_7960()) out.method_71468("Slot1", class_1799.field_24671, slot1);
    }

    @Override
    public void method_5749(class_11368 in) {
        super.method_5749(in);
        tether.fromNBT(in);
        needsNewDen = in.method_71433("NeedsNewDen", false);
        buildDenCooldown = in.method_71424("BuildDenCooldown", 0);
        hitHideTicks = in.method_71424("HitHideTicks", 0);
        stunnedTicks = in.method_71424("StunnedTicks", 0);
        slot0 = in.method_71426("Slot0", class_1799.field_24671).orElse(class_1799.field_8037);
        slot1 = in.method_71426("Slot1", class_1799.field_24671).orElse(class_1799.field_8037);
    }

    @Override
    public HomeTetherComponent getTether() { return tether; }

    @Override
    public void setHomePos(class_2338 pos) { tether.setHomePos(pos); }

    @Override
    public boolean method_18410() {
        class_2338 home = tether.getHomePos();
        if (home == null) return false;
        return method_73183().method_8321(home) instanceof MoleHillBlockEntity;
    }

    @Override
    public boolean shouldReturnHome() {
        if (isHiding()) return true;
        if (isInventoryFull()) return true;
        return ConstantRealmTime.isDay(method_73183(), method_73183().method_8532());
    }
}
