/*
 * Places a ModBlocks.BUTTER_BLOCK against the clicked face when this item is used on a block. It
 * returns field_5811 to decline and field_5812 once handled. The health, sanity and monster-food
 * values pass straight to DsFoodItem.
 */
package com.selnero.dsfood.custom;

import com.selnero.block.ModBlocks;
import com.selnero.block.custom.ButterBlock;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ButterFoodItem extends DsFoodItem {
    public ButterFoodItem(class_1792.class_1793 properties, float healthMod, float sanityMod, boolean isMonsterFood) {
        super(properties, healthMod, sanityMod, isMonsterFood);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        // The target is the neighbour of the clicked block across the clicked face, so clicking
        // the top of a block at y=64 targets y=65. That spot must pass method_45474 or the use is
        // declined.
        class_2338 placePos = context.method_8037().method_10093(context.method_8038());
        if (!level.method_8320(placePos).method_45474()) {
            return class_1269.field_5811;
        }

        class_1657 player = context.method_8036();
        // A present player must also pass method_7294; with no player this check is skipped.
        if (player != null && !player.method_7294()) {
            return class_1269.field_5811;
        }

        // The block's FACING is set to the opposite of context.method_8042().
        class_2680 butterState = ModBlocks.BUTTER_BLOCK.method_9564()
                .method_11657(ButterBlock.FACING, context.method_8042().method_10153());
        // When method_8608 is true the call reports field_5812 without placing the block, playing
        // the sound or shrinking the stack.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }

        level.method_8652(placePos, butterState, 3);
        level.method_8396(null, placePos, class_3417.field_21073, class_3419.field_15245, 0.75F, 1.15F);

        class_1799 stack = context.method_8041();
        // One item is consumed unless the ability flag field_7477 is set; with no player the stack
        // is left whole.
        if (player != null && !player.method_31549().field_7477) {
            stack.method_7934(1);
        }
        return class_1269.field_5812;
    }
}
