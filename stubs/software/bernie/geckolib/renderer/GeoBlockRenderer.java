// Stand-in for GeckoLib's block-entity renderer: the model named after the block entity's type, animated from the block entity's data, then drawn.
package software.bernie.geckolib.renderer;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_7923;
import net.minecraft.class_827;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public abstract class GeoBlockRenderer<T extends class_2586 & GeoAnimatable, R extends class_11954 & GeoRenderState> implements class_827<T, R> {
	protected final GeoModel<T> model;

	protected GeoBlockRenderer(class_2591<? extends T> type) {
		class_2960 id = class_7923.field_41181.entries().entrySet().stream().filter(entry -> entry.getValue() == type)
				.map(java.util.Map.Entry::getKey).findFirst().orElseThrow();
		this.model = new DefaultedBlockGeoModel<>(id);
	}

	@Override
	public void method_74331(T blockEntity, R state, float partialTick, class_243 cameraPos, class_11683.class_11792 crumbling) {
		class_827.super.method_74331(blockEntity, state, partialTick, cameraPos, crumbling);
		model.processAnimations(blockEntity, blockEntity.method_11016().method_10063());
	}

	/**
	 * This stub submits the whole model once, while GeckoLib's block renderer also runs render
	 * layers and renderFinal, which this class does not have.
	 */
	@Override
	public void method_3569(R state, class_4587 poseStack, class_11659 queue, class_12075 camera) {
		BakedGeoModel baked = model.getBakedModel(model.getModelResource(state));
		queue.submitModel(model.getTexture(state), "entity_translucent", -1, class_4608.field_21444, baked.id().toString());
	}
}
