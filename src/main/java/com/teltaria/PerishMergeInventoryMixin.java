package com.teltaria;

import com.selnero.rotting.PerishData;
import com.selnero.rotting.PerishRegistry;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1661.class)
public class PerishMergeInventoryMixin {

    @Shadow
    public class_1799 method_5438(int slot) {
        return null;
    }

    /**
     * Before items are added into a slot, the slot gets the count-weighted average freshness of
     * what it holds and what fits into it. Example: 10 at 100 and 30 at 60 give
     * (1000 + 1800) / 40 = 70. Items that do not fit keep their own freshness.
     */
    @Inject(method = "method_7385(ILnet/minecraft/class_1799;)I", at = @At("HEAD"))
    private void onAddResource(int slot, class_1799 incoming, CallbackInfoReturnable<Integer> cir) {
        if (!PerishRegistry.isPerishable(incoming.method_7909())) return;

        class_1799 existing = this.method_5438(slot);
        if (existing.method_7960()) return;
        if (!PerishRegistry.isPerishable(existing.method_7909())) return;

        int existingCount = existing.method_7947();
        int incomingCount = Math.min(incoming.method_7947(), existing.method_7914() - existingCount);
        int totalCount = existingCount + incomingCount;
        // Guards the division when both counts are zero.
        if (totalCount <= 0) return;

        float existingFreshness = PerishData.getFreshness(existing);
        float incomingFreshness = PerishData.getFreshness(incoming);
        float merged = (existingFreshness * existingCount + incomingFreshness * incomingCount) / totalCount;

        PerishData.setFreshness(existing, merged);
    }
}
