/*
 * Appends a freshness-based attack modifier to Ham Bat stacks by hooking the return of the two
 * ItemStack methods that report attribute modifiers, one taking a slot group and one a single
 * slot. Each hook filters to one slot or group and to HAM_BAT, then both feed
 * appendFreshnessAttack, which turns the stack's freshness into a delta and emits it through the
 * caller's consumer.
 */
package com.teltaria;

import com.selnero.item.ModItems;
import com.selnero.item.custom.HamBatItem;
import com.selnero.rotting.PerishData;

import java.util.function.BiConsumer;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

import org.apache.commons.lang3.function.TriConsumer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a freshness-based attack damage penalty for Ham Bats.
 */
@Mixin(class_1799.class)
public class ItemStackHamBatAttributeMixin {

    /**
     * Fixed identifier for the emitted modifier, the same on every stack and call.
     */
    private static final class_2960 FRESHNESS_ATTACK_MODIFIER =
        class_2960.method_60655("selnero", "hambat_freshness_attack");

    /**
     * Lowers attack damage of HAM_BAT as its freshness drops.
     * Formula: -0.04 * (100 - freshness)
     * At 100% freshness: no change
     * At 50% freshness: -2 damage
     * At 0% freshness: -4 damage
     */
    @Inject(method = "method_60617(Lnet/minecraft/class_9274;Lorg/apache/commons/lang3/function/TriConsumer;)V", at = @At("RETURN"))
    private void selnero$appendHambatFreshnessForSlotGroup(
        class_9274 equipmentSlotGroup,
        TriConsumer<class_6880<class_1320>, class_1322, class_9285.class_11193> triConsumer,
        CallbackInfo ci
    ) {
        // Other slot groups return early so the penalty is reported for only this one.
        if (equipmentSlotGroup != class_9274.field_49217) return;

        class_1799 self = (class_1799) (Object) this;
        if (!self.method_31574(ModItems.HAM_BAT)) return;

        appendFreshnessAttack(self, triConsumer);
    }

    @Inject(method = "method_57354(Lnet/minecraft/class_1304;Ljava/util/function/BiConsumer;)V", at = @At("RETURN"))
    private void selnero$appendHambatFreshnessForSlot(
        class_1304 equipmentSlot,
        BiConsumer<class_6880<class_1320>, class_1322> biConsumer,
        CallbackInfo ci
    ) {
        if (equipmentSlot != class_1304.field_6173) return;

        class_1799 self = (class_1799) (Object) this;
        if (!self.method_31574(ModItems.HAM_BAT)) return;

        // Adapts the single-slot BiConsumer to the shared three-argument shape by dropping the
        // display argument.
        appendFreshnessAttack(self, (entry, mod, display) -> biConsumer.accept(entry, mod));
    }

    private static void appendFreshnessAttack(
        class_1799 stack,
        TriConsumer<class_6880<class_1320>, class_1322, class_9285.class_11193> out
    ) {
        float freshness = PerishData.getFreshness(stack);
        // The delta is the constant times the missing freshness percentage, negated; e.g.
        // freshness 75 gives 25 times the constant below zero.
        double delta = -HamBatItem.ATTACK_LOSS_PER_FRESHNESS_PERCENT * (100.0 - freshness);

        // Full freshness yields exactly 0, so no modifier is emitted at all.
        if (delta == 0.0) return;

        out.accept(
            class_5134.field_23721,
            new class_1322(FRESHNESS_ATTACK_MODIFIER, delta, class_1322.class_1323.field_6328),
            class_9285.class_11193.method_70729()
        );
    }
}
