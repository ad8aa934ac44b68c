/*
 * Thickens atmospheric fog near cemetery areas, scaled by the weight from CemeteryBiomeInfluence.
 * After method_42591 returns, the distances in the class_7285 result are pulled toward shorter
 * values and the colors are left unchanged.
 */
package com.selnero.mixin.client;

import com.selnero.client.fog.CemeteryBiomeInfluence;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11398;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_7285;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_11398.class)
public class CemeteryForestAtmosphericFogMixin {

    /**
     * 墓地雾：按该方块处的墓地空间权重强化大气雾密度，不改变雾颜色。
     * 权重不超过此值时不做处理。
     */
    private static final float SPATIAL_EPS = 0.0001F;

    @Inject(method = "method_42591", at = @At("RETURN"))
    private void selnero$thickFogInCemeteryForest(
        class_7285 fogData,
        class_1297 entity,
        class_2338 blockPos,
        class_638 clientLevel,
        float renderDistanceBlocks,
        class_9779 deltaTracker,
        CallbackInfo ci
    ) {
        float spatial = CemeteryBiomeInfluence.cemeterySpatialWeight(clientLevel, blockPos);
        if (spatial <= SPATIAL_EPS) {
            return;
        }

        float vanillaEnd = fogData.field_60584;
        float vanillaStart = fogData.field_60582;
        float vanillaSky = fogData.field_60099;
        float vanillaCloud = fogData.field_60100;

        // Example with a 256-block render distance: the cap gives 192, so thickEnd is at most
        // 92.16 and thickStart at most 15.36; Math.min keeps both at or below the vanilla values.
        float cappedDist = Math.min(renderDistanceBlocks, 192.0F);
        float thickEnd = Math.min(vanillaEnd, cappedDist * 0.48F);
        float thickStart = Math.min(vanillaStart, renderDistanceBlocks * 0.06F);
        // If vanilla start already lies at or past the thick end, the start is reset to a quarter
        // of the end so that start stays below end.
        if (thickStart >= thickEnd) {
            thickStart = thickEnd * 0.25F;
        }

        fogData.field_60584 = class_3532.method_16439(spatial, vanillaEnd, thickEnd);
        fogData.field_60582 = class_3532.method_16439(spatial, vanillaStart, thickStart);
        // Checked again after blending because vanillaStart may itself sit at or past vanillaEnd.
        if (fogData.field_60582 >= fogData.field_60584) {
            fogData.field_60582 = fogData.field_60584 * 0.25F;
        }

        // The sky and cloud targets are capped both at thickEnd and at their own vanilla values.
        float skyThick = Math.min(vanillaSky, thickEnd);
        float cloudThick = Math.min(vanillaCloud, thickEnd);
        fogData.field_60099 = class_3532.method_16439(spatial, vanillaSky, skyThick);
        fogData.field_60100 = class_3532.method_16439(spatial, vanillaCloud, cloudThick);
    }
}
