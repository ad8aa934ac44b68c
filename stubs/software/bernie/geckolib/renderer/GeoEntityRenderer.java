// Stand-in for GeckoLib's entity renderer: fills the render state with the animatable's data and runs its animations, then renders its model, its layers and renderFinal.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10017;
import net.minecraft.class_10442;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public abstract class GeoEntityRenderer<T extends class_1297 & GeoAnimatable, R extends class_10017 & GeoRenderState> extends class_897<T, R> {
	/** Full light, as the stand-in has no light at the camera. */
	private static final int PACKED_LIGHT = 0xF000F0;
	protected final GeoModel<T> model;
	protected final class_10442 itemModelResolver;
	private final List<GeoRenderLayer<T, Void, R>> layers = new ArrayList<>();

	protected GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
		super(context);
		this.model = model;
		this.itemModelResolver = context.method_65567();
	}

	public GeoEntityRenderer<T, R> withRenderLayer(GeoRenderLayer<T, Void, R> layer) {
		layers.add(layer);
		return this;
	}

	public abstract R createRenderState(T animatable, Void relatedObject);

	/** GeckoLib makes its render states from the animatable, so it never uses the bare factory. */
	@Override
	public R method_55269() {
		throw new UnsupportedOperationException("GeckoLib render states are made from their animatable");
	}

	@Override
	public R method_62425(T entity, float partialTick) {
		R state = createRenderState(entity, null);
		method_62354(entity, state, partialTick);
		return state;
	}

	@Override
	public void method_62354(T entity, R state, float partialTick) {
		super.method_62354(entity, state, partialTick);
		// GeckoLib sets this from whether the entity is invisible to the client player, but the
		// stub always sets false.
		state.addGeckolibData(DataTickets.INVISIBLE_TO_PLAYER, false);
		state.addGeckolibData(DataTickets.PACKED_OVERLAY, getPackedOverlay(entity, null, 0, partialTick));
		state.addGeckolibData(DataTickets.RENDER_COLOR, getRenderColor(entity, null, partialTick));
		model.processAnimations(entity, entity.method_5628());
	}

	/** Tinted red while the entity was just hurt. */
	public int getPackedOverlay(T animatable, Void relatedObject, float u, float partialTick) {
		// This stub ignores u, which GeckoLib turns into the white-flash coordinate of the
		// overlay.
		return animatable instanceof class_1309 living && living.field_6235 > 0 ? class_4608.HURT : class_4608.field_21444;
	}

	public int getRenderColor(T animatable, Void relatedObject, float partialTick) {
		return 0xFFFFFFFF;
	}

	public class_1921 getRenderType(R renderState, class_2960 texture) {
		return class_1921.method_23576(texture);
	}

	@Override
	public void method_3936(R state, class_4587 poseStack, class_11659 queue, class_12075 camera) {
		BakedGeoModel baked = model.getBakedModel(model.getModelResource(state));
		class_2960 texture = model.getTexture(state);
		int overlay = state.getGeckolibData(DataTickets.PACKED_OVERLAY);
		int color = state.getGeckolibData(DataTickets.RENDER_COLOR);
		class_1921 renderType = getRenderType(state, texture);
		if (renderType != null) {
			queue.submitModel(texture, renderType.layer(), color, overlay, baked.id().toString());
		}
		for (GeoRenderLayer<T, Void, R> layer : layers) {
			layer.render(state, poseStack, baked, queue, camera, PACKED_LIGHT, overlay, color);
		}
		renderFinal(state, poseStack, baked, queue, camera, PACKED_LIGHT, overlay, color);
	}

	public void renderFinal(R renderState, class_4587 poseStack, BakedGeoModel model, class_11659 renderTasks, class_12075 cameraState,
			int packedLight, int packedOverlay, int renderColor) {
	}
}
