/*
 * Gives the mole-worm entity fixed geometry, texture and animation locations in the "selnero"
 * namespace for MoleWormRenderer. Every getter ignores its argument and builds a new location on
 * each call, so the worm renders with the same texture whatever its state.
 */
package com.selnero.model;

import com.selnero.entity.animal.MoleWormEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class MoleWormModel extends GeoModel<MoleWormEntity> {

    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655(
                "selnero",
                "geckolib/models/entity/mole_worm.geo.json"
        );
    }

    public class_2960 getTextureResource(GeoRenderState renderState) {
        return class_2960.method_60655(
                "selnero",
                "textures/entity/mole/mole_worm.png"
        );
    }

    @Override
    public class_2960 getAnimationResource(MoleWormEntity animatable) {
        return class_2960.method_60655(
                "selnero",
                "geckolib/animations/entity/mole_worm.animation.json"
        );
    }
}
