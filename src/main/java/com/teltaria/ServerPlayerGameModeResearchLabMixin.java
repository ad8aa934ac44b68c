/*
 * Runs just before method_21716 calls method_8517 on the level. If the player holds
 * ModItems.HAMMER in the main hand and the block is ModBlocks.RESEARCH_LAB, it plays the lab block
 * entity's hit animation. It never cancels the call or alters its return value.
 */
package com.teltaria;

import com.selnero.block.ModBlocks;
import com.selnero.block.blockentity.custom.ResearchLabBlockEntity;
import com.selnero.item.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public abstract class ServerPlayerGameModeResearchLabMixin {
    /**
     * Shadow gives access to the target's player field, which is read on each hit.
     */
    @Shadow
    protected class_3222 field_14008;

    @Inject(
            method = "method_21716",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3218;method_8517(ILnet/minecraft/class_2338;I)V"
            )
    )
    private void selnero$researchLabMiningHit(class_2680 blockState, class_2338 blockPos, int destroyProgressStartTick, CallbackInfoReturnable<Float> cir) {
        class_1799 mainHand = field_14008.method_6047();

        if (mainHand.method_31574(ModItems.HAMMER) && blockState.method_27852(ModBlocks.RESEARCH_LAB)) {
            final class_3218 level = field_14008.method_51469();
            // A null result or a block entity of another type fails the pattern test, so no
            // animation plays.
            if (level.method_8321(blockPos) instanceof ResearchLabBlockEntity lab) {
                lab.triggerHitAnimation();
            }
        }
    }
}
