// Stand-in for GeckoLib's animation controller: a named handler that picks an animatable's animation each time it is processed.
package software.bernie.geckolib.animatable.processing;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.RawAnimation;

import net.minecraft.class_1297;

public class AnimationController<T extends GeoAnimatable> {
	private final String name;
	private final Handler<T> handler;
	private RawAnimation current;

	public AnimationController(String name, int transitionTicks, Handler<T> handler) {
		this.name = name;
		this.handler = handler;
	}

	public String getName() {
		return name;
	}

	/** Runs the handler for the animatable, as GeckoLib does each frame, and returns the animation it chose. */
	public RawAnimation process(GeoAnimatable animatable) {
		handler.handle(new AnimationTest<>(this, animatable));
		return current;
	}

	/** The first animation of the one last chosen, or null before any. */
	public AnimationProcessor.QueuedAnimation getCurrentAnimation() {
		return current == null || current.getAnimationStages().isEmpty() ? null
				: new AnimationProcessor.QueuedAnimation(new AnimationProcessor.Animation(current.getAnimationStages().get(0).name()));
	}

	@FunctionalInterface
	public interface Handler<T extends GeoAnimatable> {
		PlayState handle(AnimationTest<T> test);
	}

	public enum PlayState {
		CONTINUE,
		STOP
	}

	public static final class AnimationTest<T extends GeoAnimatable> {
		private final AnimationController<T> controller;
		private final GeoAnimatable animatable;

		private AnimationTest(AnimationController<T> controller, GeoAnimatable animatable) {
			this.controller = controller;
			this.animatable = animatable;
		}

		/** Whether the animated entity is moving sideways. */
		public boolean isMoving() {
			return animatable instanceof class_1297 entity && entity.method_18798().method_37268() > 1.0E-6;
		}

		public PlayState setAndContinue(RawAnimation animation) {
			controller.current = animation;
			return PlayState.CONTINUE;
		}
	}
}
