/*
 * Points the dark-watcher entity at its geometry, body texture and animation files in the
 * "selnero" namespace. Each getter ignores its argument and builds a new location on every call.
 * The separate eye texture is added by DarkWatcherRenderer as a layer, not by this model.
 */
package com.selnero.model;

import com.selnero.entity.ambient.DarkWatcherEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class DarkWatcherModel extends GeoModel<DarkWatcherEntity> {

    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655(
                "selnero",
                "geckolib/models/entity/dark_watcher.geo.json"
        );
    }

    public class_2960 getTextureResource(GeoRenderState renderState) {
        return class_2960.method_60655(
                "selnero",
                "textures/entity/darkwatcher/darkwatcher_body.png"
        );
    }

    @Override
    public class_2960 getAnimationResource(DarkWatcherEntity animatable) {
        return class_2960.method_60655(
                "selnero",
                "geckolib/animations/entity/dark_watcher.animation.json"
        );
    }
}
