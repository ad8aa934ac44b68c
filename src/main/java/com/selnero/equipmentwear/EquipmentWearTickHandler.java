package com.selnero.equipmentwear;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Server-side tick handler that increments the wear counter on the
 * head-slot item when it has a {@link EquipmentWearRegistry.WearConfig}
 * for that slot, and destroys it once the counter reaches the
 * configured maximum.
 */
public final class EquipmentWearTickHandler {

    private EquipmentWearTickHandler() {}

    public static void register() {
        // Runs once per server tick for every player in every loaded level, so each tick adds one
        // wear.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 level : server.method_3738()) {
                for (class_1657 player : level.method_18456()) {
                    if (player instanceof class_3222 serverPlayer) {
                        tickPlayerWear(serverPlayer);
                    }
                }
            }
        });
    }

    private static void tickPlayerWear(class_3222 player) {
        // Creative players don't wear equipment.
        if (player.method_31549().field_7477) {
            return;
        }

        // Only the head slot is checked.
        class_1799 equipped = player.method_6118(class_1304.field_6169);
        if (equipped.method_7960()) {
            return;
        }

        EquipmentWearRegistry.WearConfig config = EquipmentWearRegistry.get(equipped.method_7909());
        // An item registered for another slot is ignored, even when it is worn on the head.
        if (config == null || config.slot() != class_1304.field_6169) {
            return;
        }

        int max = config.maxWearTicks();
        int worn = EquipmentWearData.getTicksWorn(equipped);
        // A counter already at max is left alone, so the break is never triggered twice.
        if (worn >= max) {
            return;
        }

        // Captured before the slot is cleared, for the break effect.
        class_1792 item = equipped.method_7909();
        worn++;
        // The counter lives on the stack, so wear carries over when the item is unequipped and
        // worn again.
        EquipmentWearData.setTicksWorn(equipped, worn);

        if (worn >= max) {
            // Wear-complete — remove the item and play the break effect.
            player.method_5673(class_1304.field_6169, class_1799.field_8037);
            player.method_20235(item, class_1304.field_6169);
            player.method_31548().method_5431();
        }
    }
}
