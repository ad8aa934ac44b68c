package com.selnero;

import com.selnero.block.blockentity.ModBlockEntities;
import com.selnero.entity.ModEntities;
import com.selnero.render.ConstantBirchLeavesColors;
import com.selnero.render.renderer.CreepyEyesRenderer;
import com.selnero.render.renderer.DarkWatcherRenderer;
import com.selnero.render.renderer.MoleWormRenderer;
import com.selnero.render.renderer.PigmanRenderer;
import com.selnero.render.renderer.ResearchLabBlockEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_5616;

public class SelneroClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(ModEntities.PIGMAN, PigmanRenderer::new);
		EntityRendererRegistry.register(ModEntities.MOLE_WORM, MoleWormRenderer::new);
		EntityRendererRegistry.register(ModEntities.CREEPY_EYES, CreepyEyesRenderer::new);
		EntityRendererRegistry.register(ModEntities.DARK_WATCHER, DarkWatcherRenderer::new);
		class_5616.method_32144(ModBlockEntities.RESEARCH_LAB_BLOCK_ENTITY, ResearchLabBlockEntityRenderer::new);
		ConstantBirchLeavesColors.register();
	}
}
