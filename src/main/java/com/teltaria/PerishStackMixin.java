/*
 * Forces the two-stack comparison method_31577 to return true when both stacks hold the same
 * perishable item and their component maps are equal once field_49628 is stripped from copies of
 * each. In any other case the handler returns without touching the callback, so the original
 * comparison decides.
 */
package com.teltaria;

import com.selnero.rotting.PerishRegistry;

import net.minecraft.class_1799;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class PerishStackMixin {
    @Inject(method = "method_31577", at = @At("HEAD"), cancellable = true)
	private static void onIsSameItemSameComponents(class_1799 stack, class_1799 otherStack, CallbackInfoReturnable<Boolean> cir) {
		// Only perishable items
        if (!PerishRegistry.isPerishable(stack.method_7909())) {
            return;
        }
        if (!PerishRegistry.isPerishable(otherStack.method_7909())) {
            return;
        }

        // Check for item equality
        if (!stack.method_31574(otherStack.method_7909())) {
            return;
        }

        // Remove the freshness component and just compare the rest
        class_1799 stackCopy = stack.method_7972();
        class_1799 otherCopy = otherStack.method_7972();

        stackCopy.method_57381(class_9334.field_49628);
        otherCopy.method_57381(class_9334.field_49628);

        boolean eq = stackCopy.method_57353().equals(otherCopy.method_57353());

        // Finally, cancel if same
        if (eq) {
            // Only true is forced, so unequal maps fall through to the original check instead of
            // returning false.
            cir.setReturnValue(true);
        }
	}
}
