/*
 * Restores a server player's sanity to the full value of 100 each time they die, using the
 * after-death event. register adds the listener, so it should run once during setup.
 */
package com.selnero.event;

import com.selnero.status.ModComponents;
import com.selnero.status.sanity.SanityComponents;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

public class PlayerDeathHandler {
    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register(PlayerDeathHandler::onPlayerDeath);
    }

    private static void onPlayerDeath(class_1309 entity, class_1282 damageSource) {
        // Deaths of entities that are not server players fall through with no effect.
        if (entity instanceof class_3222 player) {
            SanityComponents sanity = ModComponents.SANITY.get(player);
            // Full reset on death.
            sanity.setSanity(100.0f);
        }
    }
}
