/*
 * Renames perishable stacks by stage. The name returned by method_7964 gets a stage-specific
 * prefix, and the result takes the stage's color. Non-perishable items keep vanilla's name.
 */
package com.selnero.mixin.client;

import com.selnero.rotting.PerishData;
import com.selnero.rotting.PerishRegistry;
import com.selnero.rotting.PerishStage;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * DST perish item name display: prefix-based naming.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public class PerishItemNameMixin {

    @Inject(method = "method_7964", at = @At("RETURN"), cancellable = true)
    private void onGetHoverName(CallbackInfoReturnable<class_2561> cir) {
        class_1799 self = (class_1799) (Object) this;
        if (!PerishRegistry.isPerishable(self.method_7909())) {
            return;
        }

        PerishStage stage = PerishData.getStage(self);
        class_2561 originalName = cir.getReturnValue();

        // DST-style prefix-based naming with stage color
        String prefix = switch (stage) {
            // The switch has no default, so a new PerishStage constant needs a case here before
            // this compiles; SPOILED adds no word and is marked by color alone.
            case FRESH -> "新鲜的 ";
            case STALE -> "不新鲜的 ";
            case ROTTEN -> "变质的 ";
            case SPOILED -> "";
        };

        // The prefix and the original name are appended to an empty component, and method_54663
        // applies the color to that outer component holding both.
        class_5250 result = class_2561.method_43473()
            .method_10852(class_2561.method_43470(prefix))
            .method_10852(originalName)
            .method_54663(stage.getColor());

        cir.setReturnValue(result);
    }
}
