/*
 * Reports two client actions to ConstantRealmMusicManager: attacks made by the client's own
 * field_1724, and successful block breaks together with the block state that stood at the
 * position. Breaks use a capture at the start of method_2899 and a check at its return. The two
 * handlers share one per-instance field.
 */
package com.selnero.mixin.client;

import com.selnero.sound.client.ConstantRealmMusicManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class MultiPlayerGameModeMixin {

    @Shadow
    private class_1934 field_3719;

    @Unique
    private class_2680 selnero$capturedBreakState;

    @Inject(method = "method_2918", at = @At("RETURN"))
    private void selnero$afterAttack(class_1657 player, class_1297 entity, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // Only the client's own field_1724 counts, and nothing is reported while field_3719 equals
        // class_1934.field_9219.
        if (mc.field_1724 != player || this.field_3719 == class_1934.field_9219) {
            return;
        }
        ConstantRealmMusicManager.onPlayerAttackEntity();
    }

    @Inject(method = "method_2899", at = @At("HEAD"))
    private void selnero$captureBreakState(class_2338 blockPos, CallbackInfoReturnable<Boolean> cir) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 != null) {
            // The state is read before the body of method_2899 runs, so it reflects what was at
            // blockPos beforehand.
            this.selnero$capturedBreakState = mc.field_1687.method_8320(blockPos);
        } else {
            this.selnero$capturedBreakState = null;
        }
    }

    @Inject(method = "method_2899", at = @At("RETURN"))
    private void selnero$afterBreak(class_2338 blockPos, CallbackInfoReturnable<Boolean> cir) {
        // Requires a true result and a captured state; the field is then cleared so a later call
        // cannot reuse it.
        if (Boolean.TRUE.equals(cir.getReturnValue()) && this.selnero$capturedBreakState != null) {
            ConstantRealmMusicManager.onClientBlockBroken(this.selnero$capturedBreakState);
        }
        this.selnero$capturedBreakState = null;
    }
}
