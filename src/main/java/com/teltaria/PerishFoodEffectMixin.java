package com.teltaria;

import com.selnero.rotting.PerishData;
import com.selnero.rotting.PerishRegistry;
import com.selnero.rotting.PerishStage;

import net.minecraft.class_10124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to modify player hunger based on food freshness state
 */
@Mixin(class_4174.class)
public class PerishFoodEffectMixin {

    /**
     * Scale the food value added to the player's hunger bar by freshness
     */
    @Inject(method = "method_62831", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1702;method_7579(Lnet/minecraft/class_4174;)V"), cancellable = true)
    private void onFoodConsume(class_1937 world, class_1309 entity, class_1799 stack, class_10124 component, CallbackInfo ci) {
        // Only modify food items
        if (!PerishRegistry.isPerishable(stack.method_7909())) {
            return;
        }

        // get player for hunger stat
        if (entity instanceof class_1657 player) {
            // Fresh food goes through the normal hunger update untouched.
            PerishStage stage = PerishData.getStage(stack);

            // If fresh, no effect
            if (stage == PerishStage.FRESH) {
                return;
            }

            class_4174 original = (class_4174) (Object) this;
            int originalNutrition = original.comp_2491();
            float originalSaturation = original.comp_2492();

            // Apply modifiers
            float multiplier = switch (stage) {
                case STALE -> 0.6666667f;
                case ROTTEN -> 0.5f;
                case SPOILED -> 0.5f;
                default -> 1.0f;
            };

            // Skip the vanilla hunger update
            ci.cancel();

            class_4174 modified = new class_4174(
                Math.max(0, Math.round(originalNutrition * multiplier)), // Hunger
                originalSaturation * multiplier, // Saturation
                original.comp_2493()
            );

            player.method_7344().method_7579(modified);
        }
    }
}
