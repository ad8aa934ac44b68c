// Stand-in for GeckoLib's render layer: something drawn after an animatable's model.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_4587;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/**
 * Layers override its single render method to queue their own drawing.
 */
public abstract class GeoRenderLayer<T extends GeoAnimatable, O, R extends GeoRenderState> {
	public abstract void render(R renderState, class_4587 poseStack, BakedGeoModel model, class_11659 queue, class_12075 camera,
			int packedLight, int packedOverlay, int renderColor);
}
