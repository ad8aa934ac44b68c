/*
 * Makes flint placeable by hooking the start of the item use-on-block method. For flint clicked on
 * a block's upward face, the server puts the flint block in the space above, plays a sound, takes
 * one item when a player is present and passes the player check, and returns success; the client
 * returns success without placing. Any other item or face, or a non-replaceable target on the
 * server, leaves vanilla handling in place.
 */
package com.teltaria;

import com.selnero.block.ModBlocks;
import com.selnero.block.custom.FlintBlock;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercept flint item usage to place FlintBlock on ground (top face)
 */
@Mixin(class_1792.class)
public class FlintItemMixin {

    /**
     * Cancellable, so setting a return value below skips the vanilla use-on-block code.
     */
    @Inject(method = "method_7884", at = @At("HEAD"), cancellable = true)
    private void onUseOn(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        // Check if this is flint
        if (!((class_1792)(Object)this).equals(class_1802.field_8145)) {
            return;
        }

        class_1937 world = context.method_8045();
        class_2350 side = context.method_8038();

        // Only place on top of blocks
        if (side != class_2350.field_11036) {
            return;
        }

        class_2338 placePos = context.method_8037().method_10093(side);

        if (!world.method_8608()) {
            // Check if position is replaceable
            if (world.method_8320(placePos).method_45474()) {
                // Face the block towards the player
                class_2350 playerFacing = context.method_8042().method_10153();

                // Place the flint block
                class_2680 flintState = ModBlocks.FLINT.method_9564()
                    .method_11657(FlintBlock.FACING, playerFacing);
                // Flag 3 combines the block-update and client-notify flags.
                world.method_8652(placePos, flintState, 3);

                // Play sound
                world.method_8396(null, placePos, class_3417.field_14574, class_3419.field_15245, 1f, 1f);

                // Consume item
                if (context.method_8036() != null && !context.method_8036().method_68878()) {
                    context.method_8041().method_7934(1);
                }

                cir.setReturnValue(class_1269.field_5812);
            }
        } else {
            // The client reports success for any upward click with flint, without checking whether
            // the space above is replaceable.
            cir.setReturnValue(class_1269.field_5812);
        }
    }
}
