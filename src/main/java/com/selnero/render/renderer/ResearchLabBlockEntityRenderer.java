/*
 * Client-only GeckoLib renderer that pairs ResearchLabBlockEntity with ResearchLabRenderState. The
 * constructor binds it to the research lab block entity type, method_74335 supplies the state
 * object, and method_74331 hands its arguments unchanged to the superclass.
 */
package com.selnero.render.renderer;

import com.selnero.block.blockentity.ModBlockEntities;
import com.selnero.block.blockentity.custom.ResearchLabBlockEntity;
import com.selnero.render.state.ResearchLabRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11683;
import net.minecraft.class_243;
import net.minecraft.class_5614;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

@Environment(EnvType.CLIENT)
public class ResearchLabBlockEntityRenderer extends GeoBlockRenderer<ResearchLabBlockEntity, ResearchLabRenderState> {
    public ResearchLabBlockEntityRenderer(class_5614.class_5615 context) {
        // The context argument is not read; only the block entity type registered as
        // RESEARCH_LAB_BLOCK_ENTITY reaches the superclass.
        super(ModBlockEntities.RESEARCH_LAB_BLOCK_ENTITY);
    }

    @Override
    public ResearchLabRenderState method_74335() {
        // Each call yields a new instance, so no two calls share one state object.
        return new ResearchLabRenderState();
    }

    @Override
    public void method_74331(ResearchLabBlockEntity blockEntity, ResearchLabRenderState renderState, float partialTick, class_243 cameraPos, @Nullable class_11683.class_11792 damageOverlayState) {
        super.method_74331(blockEntity, renderState, partialTick, cameraPos, damageOverlayState);
    }
}
