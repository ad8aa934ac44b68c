// Stand-in for GeckoLib's armour renderer: the item's armour model, animated and drawn on the wearer's bone.
package software.bernie.geckolib.renderer;

import net.minecraft.class_11659;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_4608;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends GeoItem, R> {
	private final GeoModel<T> model;

	public GeoArmorRenderer(GeoModel<T> model) {
		this.model = model;
	}

	/** Draws the armour for the slot; the head uses the model's armorHead bone. */
	@SuppressWarnings("unchecked")
	public void render(class_1799 stack, class_1304 slot, class_11659 queue, String wearerBone) {
		BakedGeoModel baked = model.getBakedModel(model.getModelResource(null));
		model.processAnimations((T) stack.method_7909(), System.identityHashCode(stack));
		if (slot == class_1304.field_6169 && baked.hasBone("armorHead")) {
			queue.submitModel(model.getTexture(null), "armor_cutout_no_cull", -1, class_4608.field_21444, wearerBone + ":armorHead");
		}
	}
}
