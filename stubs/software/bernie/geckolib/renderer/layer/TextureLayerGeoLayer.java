// Stand-in for GeckoLib's texture layer: the model drawn again with another texture and render type.
package software.bernie.geckolib.renderer.layer;

import java.util.function.Function;

import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import standin.Assets;

/**
 * Keeps the texture and render-type function, then on each render checks the texture exists and
 * queues the model once.
 */
public class TextureLayerGeoLayer<T extends GeoAnimatable, O, R extends GeoRenderState> extends GeoRenderLayer<T, O, R> {
	private final class_2960 texture;
	private final Function<class_2960, class_1921> renderType;

	public TextureLayerGeoLayer(GeoEntityRenderer<?, ?> renderer, class_2960 texture, Function<class_2960, class_1921> renderType) {
		this.texture = texture;
		this.renderType = renderType;
	}

	@Override
	public void render(R renderState, class_4587 poseStack, BakedGeoModel model, class_11659 queue, class_12075 camera,
			int packedLight, int packedOverlay, int renderColor) {
		if (!Assets.exists(texture)) {
			throw new IllegalStateException("Unable to find texture: " + texture);
		}
		queue.submitModel(texture, renderType.apply(texture).layer(), renderColor, packedOverlay, "layer");
	}
}
