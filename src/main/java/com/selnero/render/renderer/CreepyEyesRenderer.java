/*
 * Renders the creepy-eyes entity with CreepyEyesModel and passes the entity's texture choice to
 * that model. Each frame, method_62354 copies getTextureIndex() into a fresh
 * CreepyEyesRenderState, and CreepyEyesModel.getTextureResource later reads that index to pick the
 * texture.
 */
package com.selnero.render.renderer;

import com.selnero.entity.ambient.CreepyEyesEntity;
import com.selnero.model.CreepyEyesModel;
import com.selnero.render.state.CreepyEyesRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Environment(EnvType.CLIENT)
public class CreepyEyesRenderer extends GeoEntityRenderer<CreepyEyesEntity, CreepyEyesRenderState> {

    public CreepyEyesRenderer(class_5617.class_5618 context) {
        super(context, new CreepyEyesModel());
        // This is assigned after the super call, so 0f replaces whatever the superclass
        // constructor stored in field_4673.
        this.field_4673 = 0f;

    }

    @Override
    public CreepyEyesRenderState createRenderState(CreepyEyesEntity animatable, Void relatedObject) {
        return new CreepyEyesRenderState();
    }

    @Override
    public void method_62354(CreepyEyesEntity entity, CreepyEyesRenderState state, float partialTick) {
        super.method_62354(entity, state, partialTick);
        // This runs after super has filled the state, and it is the only path by which the model
        // learns the entity's texture index.
        state.textureIndex = entity.getTextureIndex();
    }

    @Override
    public class_1921 getRenderType(CreepyEyesRenderState renderState, class_2960 texture) {
        return class_1921.method_23026(texture);
    }

    @Override
    public int getPackedOverlay(CreepyEyesEntity animatable, Void relatedObject, float u, float partialTick) {
        return class_4608.field_21444;
    }
}
