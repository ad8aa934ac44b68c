/*
 * Darkens the sky-light factor while the client is in the selnero:the_constant dimension at or
 * after ConstantRealmTime.NIGHT_START, and eases every change through one shared smoothed value.
 * The handler replaces the argument of the second putFloat call in method_3313. Outside that
 * dimension the target is the unmodified value, so after leaving, the factor fades back instead of
 * snapping.
 */
package com.selnero.mixin.client;

import com.selnero.world.time.ConstantRealmTime;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * 理智环境 (The Constant) 暗色调：
 * 时间达到 14000 后压暗天空光照因子，并对结果做平滑插值过渡。
 */
@Environment(EnvType.CLIENT)
@Mixin(class_765.class)
public class LightTextureMixin {

    private static final class_2960 THE_CONSTANT_ID = 
        class_2960.method_60655("selnero", "the_constant");

    /**
     * Shared by all instances and kept across dimension changes. The value -1 marks it as
     * unseeded, and the first call seeds it from originalSkyFactor so there is no fade from zero.
     */
    private static float smoothedSkyFactor = -1.0f;
    private static final float INTERP_SPEED = 0.02f;

    @ModifyArg(
        method = "method_3313",
        at = @At(
            value = "INVOKE",
            target = "Lcom/mojang/blaze3d/buffers/Std140Builder;putFloat(F)Lcom/mojang/blaze3d/buffers/Std140Builder;",
            ordinal = 1
        ),
        index = 0
    )
    private float modifySkyFactor(float originalSkyFactor) {
        class_310 mc = class_310.method_1551();
        // With no client level there is nothing to test, and the smoothed value is left untouched.
        if (mc.field_1687 == null) return originalSkyFactor;

        class_5321<class_1937> dim = mc.field_1687.method_27983();
        boolean isTheConstant = dim.method_29177().equals(THE_CONSTANT_ID);

        if (smoothedSkyFactor < 0.0f) {
            smoothedSkyFactor = originalSkyFactor;
        }

        float target;
        if (isTheConstant) {
            long tod = ConstantRealmTime.timeOfDay(mc.field_1687.method_8532());
            
            if (tod < ConstantRealmTime.NIGHT_START) {
                // 保持正常亮度
                target = originalSkyFactor;
            } else {
                // 压暗：按原值进一步衰减
                float desaturation = Math.max(0.0f, (originalSkyFactor - 0.24f) / 0.76f);
                // Worked values: an original of 1.0 stays 1.0; 0.62 gives a factor of 0.5 and a
                // target of 0.31; anything at or below 0.24 gives 0.
                target = originalSkyFactor * desaturation;
            }
        } else {
            target = originalSkyFactor;
        }

        // Each call closes 2% of the gap: moving from 1.0 toward 0.31, one step gives 0.9862.
        smoothedSkyFactor += (target - smoothedSkyFactor) * INTERP_SPEED;
        return Math.max(0.0f, smoothedSkyFactor);
    }
}
