/*
 * Registers seventeen items with PerishRegistry, giving each a decay time in server ticks; fifteen
 * of them also get a SPOILED_FOOD stack to become at freshness 0. This must run before the tick
 * handler meets these items, since an item with no entry is never decayed.
 */
package com.selnero.rotting;

import com.selnero.item.ModItems;

import net.minecraft.class_1799;

public class PerishItems {
    public static void register() {
        // 16 * 60 * 60 = 57600 ticks, so freshness drops by about 0.00174 per tick.
        PerishRegistry.register(ModItems.MONSTER_MEAT, 16 * 60 * 60, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.COOKED_MONSTER_MEAT, 40 * 60 * 60, new class_1799(ModItems.SPOILED_FOOD));
        // 192000 is twice the 96000 used for HAM_BAT and others; BUTTER's 384000 is the longest
        // time here, and COOKED_BERRIES' 8 * 60 * 60 = 28800 is the shortest.
        PerishRegistry.register(ModItems.MONSTER_MEAT_JERKY, 192000, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.BUTTERFLY_WINGS, 16 * 60 * 60, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.BUTTER, 384000, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.BERRIES, 16 * 60 * 60, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.COOKED_BERRIES, 8 * 60 * 60, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.MEAT_SMALL, 16 * 60 * 60, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.MEAT_SMALL_JERKY, 96000, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.COOKED_MEAT_SMALL, 192000, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.MEAT, 16 * 60 * 60, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.MEAT_COOKED, 96000, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.MEAT_JERKY, 192000, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.PETALS, 16 * 60 * 60, new class_1799(ModItems.SPOILED_FOOD));
        PerishRegistry.register(ModItems.EVIL_PETALS, 16 * 60 * 60, new class_1799(ModItems.SPOILED_FOOD));
        
        // These two have no spoiled item, so when they spoil, handleSpoiled puts field_8037 in
        // place of the stack instead of a replacement.
        PerishRegistry.register(ModItems.HAM_BAT, 96000);
        PerishRegistry.register(ModItems.FLOWER_HAT, 16 * 60 * 60);
    }
}
