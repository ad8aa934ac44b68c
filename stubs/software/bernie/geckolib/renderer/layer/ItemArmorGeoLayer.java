// Stand-in for GeckoLib's armour layer: what a biped wears, drawn on the bones the renderer names, through the item's GeckoLib armour renderer when it has one.
package software.bernie.geckolib.renderer.layer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10034;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/**
 * For each bone a subclass lists, draws the worn stack through the item's first armour renderer,
 * or else as a plain submission.
 */
public class ItemArmorGeoLayer<T extends GeoAnimatable, O, R extends GeoRenderState> extends GeoRenderLayer<T, O, R> {
	public record RenderData(String boneName, class_1304 slot) {
		public static RenderData head(String boneName) {
			return new RenderData(boneName, class_1304.field_6169);
		}
	}

	public ItemArmorGeoLayer(GeoEntityRenderer<?, ?> renderer, class_5617.class_5618 context) {
	}

	protected List<RenderData> getRelevantBones(R renderState, BakedGeoModel model) {
		return List.of();
	}

	@Override
	public void render(R renderState, class_4587 poseStack, BakedGeoModel model, class_11659 queue, class_12075 camera,
			int packedLight, int packedOverlay, int renderColor) {
		for (RenderData data : getRelevantBones(renderState, model)) {
			// Only the head slot gets a stack in this stub, unlike GeckoLib, which also draws
			// body, leg and foot armour.
			class_1799 stack = data.slot() == class_1304.field_6169 && renderState instanceof class_10034 biped ? biped.field_55309 : class_1799.field_8037;
			if (stack.method_7960() || !model.hasBone(data.boneName())) {
				continue;
			}
			GeoArmorRenderer<?, ?> armor = null;
			if (stack.method_7909() instanceof GeoItem item) {
				List<GeoRenderProvider> providers = new ArrayList<>();
				item.createGeoRenderer(providers::add);
				armor = providers.isEmpty() ? null : providers.get(0).getGeoArmorRenderer(stack, data.slot());
			}
			if (armor != null) {
				armor.render(stack, data.slot(), queue, data.boneName());
			} else {
				queue.submitModel(null, "item", renderColor, packedOverlay, data.boneName());
			}
		}
	}
}
