/*
 * Supplies the geometry, animation and texture locations for the creepy-eyes entity, all in the
 * "selnero" namespace. The geometry and animation locations are constants built once when the
 * class loads. The texture is chosen per frame from the textureIndex that CreepyEyesRenderer
 * copies from the entity into CreepyEyesRenderState.
 */
package com.selnero.model;

import com.selnero.entity.ambient.CreepyEyesEntity;
import com.selnero.render.state.CreepyEyesRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class CreepyEyesModel extends GeoModel<CreepyEyesEntity> {

    /* Resources */
    private static final class_2960 MODEL = class_2960.method_60655(
            "selnero",
            "geckolib/models/entity/creepyeyes.geo.json"
    );

    private static final class_2960 ANIMATION =class_2960.method_60655(
            "selnero",
            "geckolib/animations/entity/creepeyes.animation.json");

    private static final class_2960 TEX_1 = class_2960.method_60655(
            "selnero",
            "textures/entity/creepyeyes/creepyeyes_1.png");

    private static final class_2960 TEX_2 = class_2960.method_60655(
            "selnero",
            "textures/entity/creepyeyes/creepyeyes_2.png");

    private static final class_2960 TEX_3 = class_2960.method_60655(
            "selnero",
            "textures/entity/creepyeyes/creepyeye_3.png");

    public class_2960 getModelResource(GeoRenderState renderState) {
        return MODEL;
    }

    /**
     * Indexes 2 and 3 pick their own textures. Index 1, any other number, and any render state
     * that is not a CreepyEyesRenderState fall back to TEX_1, so an index such as 7 still renders
     * with a texture.
     */
    public class_2960 getTextureResource(GeoRenderState renderState) {
        if (renderState instanceof CreepyEyesRenderState state) {
            return switch (state.textureIndex) {
                case 2 -> TEX_2;
                case 3 -> TEX_3;
                default -> TEX_1;
            };
        }
        return TEX_1;
    }

    @Override
    public class_2960 getAnimationResource(CreepyEyesEntity animatable) {
        return ANIMATION;
    }
}
