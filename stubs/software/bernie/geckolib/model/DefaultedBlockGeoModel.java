// Stand-in for GeckoLib's defaulted block model: the model, texture and animation files named after a block's id.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class DefaultedBlockGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
	private final class_2960 id;

	public DefaultedBlockGeoModel(class_2960 id) {
		this.id = id;
	}

	@Override
	public class_2960 getModelResource(GeoRenderState renderState) {
		return class_2960.method_60655(id.namespace(), "geckolib/models/block/" + id.path() + ".geo.json");
	}

	@Override
	public class_2960 getTextureResource(GeoRenderState renderState) {
		return class_2960.method_60655(id.namespace(), "textures/block/" + id.path() + ".png");
	}

	@Override
	public class_2960 getAnimationResource(T animatable) {
		return class_2960.method_60655(id.namespace(), "geckolib/animations/block/" + id.path() + ".animation.json");
	}
}
