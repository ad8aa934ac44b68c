/*
 * Runs a darkness hazard at the end of each server tick: every eligible online player has an
 * AttackState whose random round counts down while they stand in danger. The round plays a warning
 * partway through, later shows a follow-up message, and at zero bites for damage and sanity loss
 * before a loop-range round starts. Danger means The Constant with no block light and either no
 * sky light or night.
 */
package com.selnero.status.sanity;

import com.selnero.command.DimensionCommand;
import com.selnero.damagesource.ModDamageTypes;
import com.selnero.sound.SanitySounds;
import com.selnero.status.ModComponents;
import com.selnero.world.time.ConstantRealmTime;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1944;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public final class CharlieAttackListener {
    private static final int FIRST_MIN_COOLDOWN = 100;
    private static final int FIRST_MAX_COOLDOWN = 200;
    private static final int LOOP_MIN_COOLDOWN = 100;
    private static final int LOOP_MAX_COOLDOWN = 220;
    private static final float DAMAGE_AMOUNT = 13.5f; // 6.75 hearts
    private static final float SANITY_PENALTY = 20f;

    /**
     * Per-player round state keyed by UUID; touched only from the tick callback, and pruned at the
     * end of each tick for players no longer on the player list.
     */
    private static final Map<UUID, AttackState> STATES = new HashMap<>();

    private CharlieAttackListener() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                // Players failing this check lose their state entirely, so their next eligible
                // round starts from the first-attack cooldown again.
                if (player.method_31549().field_7477 || player.method_7325()) {
                    STATES.remove(player.method_5667());
                    continue;
                }

                AttackState state = STATES.computeIfAbsent(player.method_5667(), id -> new AttackState());
                boolean dangerous = isCharlieDanger(player);

                if (!dangerous) {
                    if (state.wasDangerousLastTick) {
                        player.method_7353(class_2561.method_43471("message.selnero.charlie.safe_again"), true);
                    }
                    // Only the round counters are cleared; hasCompletedFirstAttack survives, so
                    // returning to darkness later starts a loop-range round.
                    state.resetRound();
                    state.wasDangerousLastTick = false;
                    continue;
                }

                state.wasDangerousLastTick = true;

                // A zero counter here means no round is running (first dangerous tick or after
                // resetRound), so one is started before counting.
                if (state.remainingTicks <= 0) {
                    setupNewRound(state, player, state.hasCompletedFirstAttack);
                }

                state.remainingTicks--;

                // Example: cooldown 150 with warning trigger 60 plays the warning on the tick the
                // counter drops to 60, that is 90 ticks into the round.
                if (!state.warnPlayed && state.remainingTicks <= state.warningTriggerRemainingTicks) {
                    playCharlieSound(player, SanitySounds.CHARLIE_WARN);
                    state.warnPlayed = true;
                    // Set to 20 and decremented in the same tick, so the follow-up message appears
                    // 19 ticks after the warning unless a bite's new round clears it first.
                    state.whatIsThatTicks = 20;
                }

                if (state.whatIsThatTicks > 0) {
                    state.whatIsThatTicks--;
                    if (state.whatIsThatTicks == 0) {
                        player.method_7353(class_2561.method_43471("message.selnero.charlie.what_is_that"), true);
                    }
                }

                if (state.remainingTicks <= 0) {
                    playCharlieSound(player, SanitySounds.CHARLIE_BITE);
                    player.method_64419(player.method_51469().method_48963().method_48795(ModDamageTypes.DARKNESS_ATTACK), DAMAGE_AMOUNT);
                    ModComponents.SANITY.get(player).addSanity(-SANITY_PENALTY);
                    player.method_7353(class_2561.method_43471("message.selnero.charlie.bitten"), true);
                    state.hasCompletedFirstAttack = true;
                    // Restarting right after the bite keeps the zero check above from firing on
                    // the same counter next tick.
                    setupNewRound(state, player, true);
                }
            }

            STATES.keySet().removeIf(uuid -> server.method_3760().method_14602(uuid) == null);
        });
    }

    private static void playCharlieSound(class_3222 player, class_3414 event) {
        class_3218 world = player.method_51469();
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), event, class_3419.field_15248, 1f, 1f);
    }

    /**
     * Example: in The Constant with sky light 5 and block light 0, danger holds only at time of
     * day 14000 or later; with sky light 0 it holds whenever block light is 0, day or night.
     */
    private static boolean isCharlieDanger(class_3222 player) {
        if (!(player.method_51469() instanceof class_3218 world)) {
            return false;
        }
        if (world.method_27983() != DimensionCommand.THE_CONSTANT) {
            return false;
        }

        int skyLight = world.method_8314(class_1944.field_9284, player.method_24515());
        int blockLight = world.method_8314(class_1944.field_9282, player.method_24515());

        if (skyLight == 0) {
            return blockLight == 0;
        }

        boolean night = ConstantRealmTime.isNight(world, world.method_8532());
        return night && blockLight == 0;
    }

    private static void setupNewRound(AttackState state, class_3222 player, boolean loopRound) {
        int min = loopRound ? LOOP_MIN_COOLDOWN : FIRST_MIN_COOLDOWN;
        int max = loopRound ? LOOP_MAX_COOLDOWN : FIRST_MAX_COOLDOWN;
        // Cooldown lies in min..max inclusive: 100-200 ticks for the first round, 100-220 for loop
        // rounds.
        int cooldown = min + player.method_59922().method_43048(max - min + 1);
        float warningRatio = 0.4f + player.method_59922().method_43057() * 0.4f;
        // The warning comes 40-80% of the way through; cooldown 150 and ratio 0.6 give 90 elapsed
        // ticks and a trigger at 60 remaining, and the max keeps the trigger at least 1.
        int elapsedForWarning = class_3532.method_15375(cooldown * warningRatio);

        state.remainingTicks = cooldown;
        state.warningTriggerRemainingTicks = Math.max(1, cooldown - elapsedForWarning);
        state.warnPlayed = false;
        state.whatIsThatTicks = 0;
    }

    private static final class AttackState {
        int remainingTicks;
        int warningTriggerRemainingTicks;
        int whatIsThatTicks;
        boolean warnPlayed;
        boolean hasCompletedFirstAttack;
        boolean wasDangerousLastTick;

        void resetRound() {
            this.remainingTicks = 0;
            this.warningTriggerRemainingTicks = 0;
            this.whatIsThatTicks = 0;
            this.warnPlayed = false;
        }
    }
}
