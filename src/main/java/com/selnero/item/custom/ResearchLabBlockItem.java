/*
 * Gives the Research Lab block item a GeckoLib model. createGeoRenderer hands GeckoLib a provider
 * that builds a GeoItemRenderer on first use, and getAnimatableInstanceCache returns the cache
 * created with the item. No animation controllers are registered, so the model is drawn without
 * animation.
 */
package com.selnero.item.custom;

import java.util.function.Consumer;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Item form of the Research Lab, rendered in hand and GUI with its GeckoLib model.
 */
public class ResearchLabBlockItem extends class_1747 implements GeoItem {

	/**
	 * Created once per item object with this item as its owner, so stacks of this item use this
	 * single cache.
	 */
	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	public ResearchLabBlockItem(class_2248 block, class_1792.class_1793 properties) {
		super(block, properties);
	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		// Each call to createGeoRenderer passes a new provider with its own renderer field.
		consumer.accept(new GeoRenderProvider() {
			@Nullable
			private GeoItemRenderer<ResearchLabBlockItem> renderer = null;

			@Nullable
			@Override
			public GeoItemRenderer<ResearchLabBlockItem> getGeoItemRenderer() {
				// Built on the first request and reused afterwards. The id
				// selnero:research_lab must match the GeckoLib block model resources.
				if (this.renderer == null) {
					this.renderer = new GeoItemRenderer<>(new DefaultedBlockGeoModel<>(
						class_2960.method_60655("selnero", "research_lab")
					));
				}
				return this.renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.geoCache;
	}
}
