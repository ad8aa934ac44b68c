package com.selnero.equipmentwear;

import com.selnero.item.ModItems;

import net.minecraft.class_1304;

/**
 * Registers the wear configs for equipment items.
 */
public final class EquipmentWearItems {

    /**
     * Static holder only. register() must run before play starts, because items with no config
     * never wear or show a bar.
     */
    private EquipmentWearItems() {}

    /**
     * Wires wear configs onto items. Items not listed here do not wear.
     */
    public static void register() {
        // Straw Hat — head slot, 120000 ticks (five in-game days) of wear.
        EquipmentWearRegistry.register(
            ModItems.STRAW_HAT,
            class_1304.field_6169,
            120000
        );
    }
}
