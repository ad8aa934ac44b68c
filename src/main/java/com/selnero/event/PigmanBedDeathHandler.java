/*
 * Forwards every server-side pigman death to PigmanBedBlockEntity along with the server level it
 * happened in. register adds the after-death listener, so it should run once during setup; each
 * extra call adds another listener.
 */
package com.selnero.event;

import com.selnero.block.blockentity.custom.PigmanBedBlockEntity;
import com.selnero.entity.neutral.PigmanEntity;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

/**
 * Forwards server-side pigman deaths to {@link PigmanBedBlockEntity}.
 */
public final class PigmanBedDeathHandler {

    private PigmanBedDeathHandler() {}

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register(PigmanBedDeathHandler::onLivingDeath);
    }

    private static void onLivingDeath(class_1309 entity, class_1282 damageSource) {
        // Both pattern matches must succeed, so deaths of other entities, and pigmen whose world
        // is not a class_3218, are ignored.
        if (entity instanceof PigmanEntity pig && pig.method_73183() instanceof class_3218 serverLevel) {
            PigmanBedBlockEntity.handlePigmanDeath(serverLevel, pig);
        }
    }
}
