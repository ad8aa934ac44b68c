// Stand-in for GeckoLib's model: where an animatable's model, texture and animation files are, loaded from the assets and failing on a missing one.
package software.bernie.geckolib.model;

import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import standin.Assets;

public abstract class GeoModel<T extends GeoAnimatable> {
	public abstract class_2960 getModelResource(GeoRenderState renderState);

	public abstract class_2960 getTextureResource(GeoRenderState renderState);

	public abstract class_2960 getAnimationResource(T animatable);

	public BakedGeoModel getBakedModel(class_2960 location) {
		Set<String> bones = new HashSet<>();
		for (JsonElement geometry : Assets.json(location, "model").getAsJsonArray("minecraft:geometry")) {
			for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones")) {
				bones.add(bone.getAsJsonObject().get("name").getAsString());
			}
		}
		return new BakedGeoModel(location, bones);
	}

	/** The texture for the state, which must exist. */
	public class_2960 getTexture(GeoRenderState renderState) {
		class_2960 texture = getTextureResource(renderState);
		if (!Assets.exists(texture)) {
			throw new IllegalStateException("Unable to find texture: " + texture);
		}
		return texture;
	}

	/** Runs the animatable's controllers, as GeckoLib does each frame; each chosen animation must be in the animation file. */
	public void processAnimations(T animatable, long instanceId) {
		class_2960 resource = getAnimationResource(animatable);
		JsonObject animations = Assets.json(resource, "animation").getAsJsonObject("animations");
		for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManagerForId(instanceId).getAnimationControllers().values()) {
			RawAnimation animation = controller.process(animatable);
			if (animation == null) {
				continue;
			}
			for (RawAnimation.Stage stage : animation.getAnimationStages()) {
				if (!animations.has(stage.name())) {
					throw new IllegalStateException("Unable to find animation: " + stage.name() + " in " + resource);
				}
			}
		}
	}
}
