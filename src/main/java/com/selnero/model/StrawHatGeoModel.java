/*
 * Provides the straw hat item's geometry, texture and animation locations, typed on StrawHatItem
 * rather than on an entity. The geometry and animation come from the armor folders and the texture
 * from the humanoid equipment folder. Every getter ignores its argument and returns a newly built
 * location.
 */
package com.selnero.model;

import com.selnero.item.custom.StrawHatItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class StrawHatGeoModel extends GeoModel<StrawHatItem> {

    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655(
                "selnero",
                "geckolib/models/armor/strawhat.geo.json"
        );
    }

    public class_2960 getTextureResource(GeoRenderState renderState) {
        return class_2960.method_60655(
                "selnero",
                "textures/entity/equipment/humanoid/strawhat.png"
        );
    }

    @Override
    public class_2960 getAnimationResource(StrawHatItem animatable) {
        return class_2960.method_60655(
                "selnero",
                "geckolib/animations/armor/strawhat.animation.json"
        );
    }
}
