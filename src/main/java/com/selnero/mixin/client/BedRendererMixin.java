/*
 * Swaps the texture for pigman beds in two steps on class_825. After method_74344 fills a
 * class_11952 state from a block entity, the state is tagged with whether its block is
 * ModBlocks.PIGMAN_BED. Later, method_3557 reads that tag at the point where it would ask
 * class_4722 for a color-based texture. The tag must be written before method_3557 runs on the
 * same state; otherwise the flag holds the field's default false or whatever was last stored.
 */
package com.selnero.mixin.client;

import com.selnero.block.ModBlocks;
import com.selnero.render.state.BedRenderStateExtension;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11952;
import net.minecraft.class_12075;
import net.minecraft.class_1767;
import net.minecraft.class_243;
import net.minecraft.class_2587;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4722;
import net.minecraft.class_4730;
import net.minecraft.class_825;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_825.class)
public class BedRendererMixin {

    /**
     * Runs at the end of method_74344, so the flag is written after the method's own writes to the
     * state.
     */
    @Inject(
        method = "method_74344",
        at = @At("TAIL")
    )
    private void selnero$markPigmanBed(
        class_2587 bedBlockEntity,
        class_11952 bedRenderState,
        float partialTick,
        class_243 cameraPos,
        @Nullable class_11683.class_11792 crumblingOverlay,
        CallbackInfo ci
    ) {
        ((BedRenderStateExtension) bedRenderState).selnero$setPigmanBed(
            bedBlockEntity.method_11010().method_27852(ModBlocks.PIGMAN_BED)
        );
    }

    @Redirect(
        method = "method_3557",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_4722;method_65527(Lnet/minecraft/class_1767;)Lnet/minecraft/class_4730;"
        )
    )
    private class_4730 selnero$usePigmanBedTexture(
        class_1767 color,
        class_11952 bedRenderState,
        class_4587 poseStack,
        class_11659 submitNodeCollector,
        class_12075 cameraRenderState
    ) {
        // Mixin passes the redirected call's color first and then method_3557's own arguments,
        // which is how the state is reachable here; other beds fall through to the original color
        // lookup.
        if (((BedRenderStateExtension) bedRenderState).selnero$isPigmanBed()) {
            return class_4722.field_56361.method_67273(class_2960.method_60655("selnero", "pigman_bed"));
        }
        return class_4722.method_65527(color);
    }
}
