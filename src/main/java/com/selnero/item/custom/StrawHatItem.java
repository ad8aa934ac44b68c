/*
 * Defines a head item drawn with a GeckoLib armor model. createProperties sets stack size 1,
 * enchantability 15 and an equippable component for the field_6169 slot that uses STRAW_HAT_ASSET
 * and the PlayerSounds pickup sound. createGeoRenderer supplies an armor renderer built from
 * StrawHatGeoModel. The animatable cache is created with the item and returned by
 * getAnimatableInstanceCache, and no animation controllers are registered.
 */
package com.selnero.item.custom;

import com.selnero.item.ModArmorMaterials;
import com.selnero.model.StrawHatGeoModel;
import com.selnero.sound.PlayerSounds;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3414;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Straw Hat — head armor with a GeckoLib 3D model, drawn on the player
 * through GeckoLib's {@link GeoArmorRenderer}.
 */
public class StrawHatItem extends class_1792 implements GeoItem {

	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	public StrawHatItem(class_1792.class_1793 properties) {
		super(properties);
	}

	public static class_1792.class_1793 createProperties(class_1792.class_1793 baseProperties) {
		// The sound is looked up in the sound registry on each call and used for both sound
		// positions of the component.
		class_6880<class_3414> equipSound = class_7923.field_41172.method_47983(PlayerSounds.PICKUP_ITEM);

		class_10192 eq = new class_10192(
				class_1304.field_6169,
				equipSound,
				Optional.of(ModArmorMaterials.STRAW_HAT_ASSET),
				Optional.empty(),
				Optional.empty(),

				true,
				true,
				false,
				false,
				false,
				equipSound
		);

		// The builder calls change and return the caller's object, so the caller must pass this
		// result to the constructor.
		return baseProperties
				.method_7889(1)
				.method_61649(15)
				.method_57349(class_9334.field_54196, eq);
	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		consumer.accept(new GeoRenderProvider() {
			@Nullable
			private GeoArmorRenderer<StrawHatItem, ?> renderer;

			@Override
			public @Nullable GeoArmorRenderer<?, ?> getGeoArmorRenderer(class_1799 stack, class_1304 slot) {
				// For every slot other than field_6169 this provider offers no armor renderer.
				if (slot != class_1304.field_6169) {
					return null;
				}
				// The renderer is built on the first head-slot request and reused by that provider
				// afterwards.
				if (this.renderer == null) {
					this.renderer = new GeoArmorRenderer<>(new StrawHatGeoModel());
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
