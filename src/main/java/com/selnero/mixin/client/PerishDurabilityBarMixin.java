/*
 * Drives the durability bar from freshness for items PerishRegistry marks perishable. The bar
 * appears once freshness drops under 100, its width scales with freshness, and its color follows
 * the PerishStage. EquipmentWearDurabilityBarMixin hooks the same three class_1799 methods, so for
 * a stack both registries accept, width and color come from whichever handler sets its value last.
 */
package com.selnero.mixin.client;

import com.selnero.rotting.PerishData;
import com.selnero.rotting.PerishRegistry;
import com.selnero.rotting.PerishStage;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Perishable durability bar override.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public class PerishDurabilityBarMixin {

    /**
     * 原版不显示耐久条时，为已开始腐烂的物品显示条。
     */
    @Inject(method = "method_31578", at = @At("RETURN"), cancellable = true)
    private void onIsBarVisible(CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue()) {
            return; // Vanilla already handles the bar
        }
        class_1799 self = (class_1799) (Object) this;
        if (!PerishRegistry.isPerishable(self.method_7909())) {
            return;
        }
        // Show bar if freshness has started to decay
        float freshness = PerishData.getFreshness(self);
        // A full 100 leaves the bar hidden, so an untouched perishable shows nothing extra.
        if (freshness < 100f) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_31579", at = @At("RETURN"), cancellable = true)
    private void onGetBarWidth(CallbackInfoReturnable<Integer> cir) {
        class_1799 self = (class_1799) (Object) this;
        if (!PerishRegistry.isPerishable(self.method_7909())) {
            return;
        }
        if (self.method_7963()) {
            return; // 可损坏物品保留原版耐久条
        }
        float freshness = PerishData.getFreshness(self);
        // Map freshness (0-100) to bar width (0-13 px)
        int width = Math.round(freshness / 100f * 13f);
        // Example: freshness 50 gives 6.5, which rounds to 7 pixels; 100 gives the full 13.
        cir.setReturnValue(width);
    }

    /**
     * 颜色按 {@link PerishStage} 阶梯。
     */
    @Inject(method = "method_31580", at = @At("RETURN"), cancellable = true)
    private void onGetBarColor(CallbackInfoReturnable<Integer> cir) {
        class_1799 self = (class_1799) (Object) this;
        if (!PerishRegistry.isPerishable(self.method_7909())) {
            return;
        }
        if (self.method_7963()) {
            return; // 可损坏物品保留原版耐久条颜色
        }
        // Color ignores the exact freshness and uses only the stage PerishData reports, so it
        // changes in steps while the width follows freshness.
        PerishStage stage = PerishData.getStage(self);
        cir.setReturnValue(stage.getColor());
    }
}
