// Stand-in for GeckoLib's item renderer: the item's model, animated and drawn.
package software.bernie.geckolib.renderer;

import net.minecraft.class_11659;
import net.minecraft.class_1799;
import net.minecraft.class_4608;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;

/**
 * Looks up the baked model, animates it per stack identity, then queues it once.
 */
public class GeoItemRenderer<T extends GeoAnimatable> {
	private final GeoModel<T> model;

	public GeoItemRenderer(GeoModel<T> model) {
		this.model = model;
	}

	@SuppressWarnings("unchecked")
	public void render(class_1799 stack, class_11659 queue) {
		BakedGeoModel baked = model.getBakedModel(model.getModelResource(null));
		model.processAnimations((T) stack.method_7909(), System.identityHashCode(stack));
		queue.submitModel(model.getTexture(null), "entity_cutout_no_cull", -1, class_4608.field_21444, baked.id().toString());
	}
}
