/*
 * Draws the dark watcher semi-transparent, with an extra pass for the eye texture. The constructor
 * adds a TextureLayerGeoLayer for EYE_GLOW_TEXTURE through class_1921.method_23026. getRenderColor
 * replaces the alpha byte of the inherited color with BODY_ALPHA. getRenderType picks the body
 * render type from the state's field_53333 flag and GeckoLib's INVISIBLE_TO_PLAYER data.
 */
package com.selnero.render.renderer;

import com.selnero.entity.ambient.DarkWatcherEntity;
import com.selnero.model.DarkWatcherModel;
import com.selnero.render.state.DarkWatcherRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.TextureLayerGeoLayer;

@Environment(EnvType.CLIENT)
public class DarkWatcherRenderer extends GeoEntityRenderer<DarkWatcherEntity, DarkWatcherRenderState> {

    private static final class_2960 EYE_GLOW_TEXTURE = class_2960.method_60655(
            "selnero",
            "textures/entity/darkwatcher/darkwatcher_eye.png"
    );

    private static final int BODY_ALPHA = 0xCC;

    public DarkWatcherRenderer(class_5617.class_5618 context) {
        super(context, new DarkWatcherModel());
        // This is set after super, so 0.6f overrides the value the superclass constructor left in
        // field_4673.
        this.field_4673 = 0.6f;

        withRenderLayer(new TextureLayerGeoLayer<>(
                this,
                EYE_GLOW_TEXTURE,
                class_1921::method_23026
        ));
    }

    @Override
    public DarkWatcherRenderState createRenderState(DarkWatcherEntity animatable, Void relatedObject) {
        return new DarkWatcherRenderState();
    }

    @Override
    public void method_62354(DarkWatcherEntity entity, DarkWatcherRenderState state, float partialTick) {
        super.method_62354(entity, state, partialTick);
    }

    @Override
    public @Nullable class_1921 getRenderType(DarkWatcherRenderState renderState, class_2960 texture) {
        if (renderState.field_53333 && !renderState.getGeckolibData(DataTickets.INVISIBLE_TO_PLAYER)) {
            return class_1921.method_29379(texture);
        }

        if (!renderState.field_53333) {
            return class_1921.method_29379(texture);
        }

        return renderState.method_72997()
                ? class_1921.method_23287(texture)
                : null;
    }

    @Override
    public int getRenderColor(DarkWatcherEntity animatable, Void relatedObject, float partialTick) {
        int baseColor = super.getRenderColor(animatable, relatedObject, partialTick);
        // Keeps the inherited RGB and forces the alpha to 0xCC, which is 204 of 255, about 80%. A
        // base of 0xFFFFFFFF becomes 0xCCFFFFFF, and a base with a lower alpha is raised to 0xCC
        // as well.
        return (BODY_ALPHA << 24) | (baseColor & 0x00FFFFFF);
    }

    @Override
    public int getPackedOverlay(DarkWatcherEntity animatable, Void relatedObject, float u, float partialTick) {
        return class_4608.field_21444;
    }
}
