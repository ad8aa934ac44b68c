/*
 * Shows equipment wear in the durability bar for items EquipmentWearRegistry accepts. Visibility
 * is added only when vanilla hides the bar and EquipmentWearBar asks for it. Width and color come
 * from EquipmentWearBar unless the stack's method_7963 is true.
 */
package com.selnero.mixin.client;

import com.selnero.equipmentwear.EquipmentWearBar;
import com.selnero.equipmentwear.EquipmentWearRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 装备磨损：在物品耐久条位置显示磨损进度。
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public class EquipmentWearDurabilityBarMixin {

    @Inject(method = "method_31578", at = @At("RETURN"), cancellable = true)
    private void selnero$wearBarVisible(CallbackInfoReturnable<Boolean> cir) {
        // A bar that vanilla already shows is left untouched by this handler.
        if (cir.getReturnValue()) {
            return;
        }
        class_1799 self = (class_1799) (Object) this;
        if (!EquipmentWearRegistry.wearsOn(self.method_7909())) {
            return;
        }
        if (EquipmentWearBar.shouldShowBar(self)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_31579", at = @At("RETURN"), cancellable = true)
    private void selnero$wearBarWidth(CallbackInfoReturnable<Integer> cir) {
        class_1799 self = (class_1799) (Object) this;
        if (!EquipmentWearRegistry.wearsOn(self.method_7909())) {
            return;
        }
        // When method_7963 is true the vanilla width is kept, so wear replaces the width only on
        // stacks where that check is false.
        if (self.method_7963()) {
            return;
        }
        cir.setReturnValue(EquipmentWearBar.barWidth(self));
    }

    @Inject(method = "method_31580", at = @At("RETURN"), cancellable = true)
    private void selnero$wearBarColor(CallbackInfoReturnable<Integer> cir) {
        class_1799 self = (class_1799) (Object) this;
        if (!EquipmentWearRegistry.wearsOn(self.method_7909())) {
            return;
        }
        // Uses the same method_7963 check as the width handler, so width and color always come
        // from the same source.
        if (self.method_7963()) {
            return;
        }
        cir.setReturnValue(EquipmentWearBar.barColor(self));
    }
}
