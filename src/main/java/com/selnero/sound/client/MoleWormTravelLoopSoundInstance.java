/*
 * Client-only travel sound tied to one mole worm, built at volume 0.8 and pitch 1 with a seed from
 * the worm's random source; each tick, after the superclass update, it ends itself once the worm
 * is dead or out of its walk-loop animation.
 */
package com.selnero.sound.client;

import com.selnero.entity.animal.MoleWormEntity;
import com.selnero.sound.MoleWormSounds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1106;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class MoleWormTravelLoopSoundInstance extends class_1106 {
    private final MoleWormEntity moleWorm;

    public MoleWormTravelLoopSoundInstance(MoleWormEntity entity) {
        super(MoleWormSounds.MOLE_WORM_TRAVEL, class_3419.field_15254, 0.8f, 1f, entity, entity.method_59922().method_43055());
        this.moleWorm = entity;
        this.field_5446 = true;
    }

    @Override
    public void method_16896() {
        super.method_16896();

        if (!this.moleWorm.method_5805() || !this.moleWorm.isInWalkLoopAnim()) {
            this.method_24876();
        }
    }
}
