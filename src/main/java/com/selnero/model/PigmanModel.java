/*
 * Maps the pigman entity to its geometry and animation files and picks one of three textures per
 * frame. The pick reads the isSleeping and useSmileTexture flags that PigmanRenderer copies from
 * the entity into PigmanRenderState, so the texture choice needs only the render state and never
 * the entity.
 */
package com.selnero.model;

import com.selnero.entity.neutral.PigmanEntity;
import com.selnero.render.state.PigmanRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class PigmanModel extends GeoModel<PigmanEntity> {

    // Textures defaults
    private static final class_2960 DEFAULT_TEXTURE = class_2960.method_60655(
            "selnero",
            "textures/entity/pigman/pigman.png"
    );
    private static final class_2960 SLEEP_TEXTURE = class_2960.method_60655(
            "selnero",
            "textures/entity/pigman/pigman_sleep.png"
    );
    private static final class_2960 SMILE_TEXTURE = class_2960.method_60655(
            "selnero",
            "textures/entity/pigman/pigman_smile.png"
    );

    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655("selnero", "geckolib/models/entity/pigman.geo.json");
    }

    /**
     * Sleeping wins over smiling, so a state with both flags true gets SLEEP_TEXTURE. A render
     * state of any other type, or one with both flags false, gets DEFAULT_TEXTURE.
     */
    public class_2960 getTextureResource(GeoRenderState renderState) {
        if (renderState instanceof PigmanRenderState pigmanState) {
            if (pigmanState.isSleeping) {
                return SLEEP_TEXTURE;
            }
            if (pigmanState.useSmileTexture) {
                return SMILE_TEXTURE;
            }
        }
        return DEFAULT_TEXTURE;
    }

    @Override
    public class_2960 getAnimationResource(PigmanEntity animatable) {
        return class_2960.method_60655("selnero", "geckolib/animations/entity/pigman.animation.json");
    }
}
