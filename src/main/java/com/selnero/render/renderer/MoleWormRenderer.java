/*
 * Renders the mole worm through MoleWormModel with a fixed overlay value. Its MoleWormRenderState
 * carries only what the superclass fills in, because method_62354 adds nothing beyond the super
 * call. No worm-specific data therefore reaches the model.
 */
package com.selnero.render.renderer;

import com.selnero.entity.animal.MoleWormEntity;
import com.selnero.model.MoleWormModel;
import com.selnero.render.state.MoleWormRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Environment(EnvType.CLIENT)
public class MoleWormRenderer extends GeoEntityRenderer<MoleWormEntity, MoleWormRenderState> {

    public MoleWormRenderer(class_5617.class_5618 context) {
        super(context, new MoleWormModel());
        // This is set after super, so 0.5 overrides the value the superclass constructor left in
        // field_4673.
        this.field_4673 = 0.5f;
    }

    @Override
    public MoleWormRenderState createRenderState(MoleWormEntity animatable, Void relatedObject) {
        return new MoleWormRenderState();
    }

    @Override
    public void method_62354(MoleWormEntity entity, MoleWormRenderState state, float partialTick) {
        super.method_62354(entity, state, partialTick);
    }

    @Override
    public int getPackedOverlay(MoleWormEntity animatable, Void relatedObject, float u, float partialTick) {
        return class_4608.field_21444;
    }
}
