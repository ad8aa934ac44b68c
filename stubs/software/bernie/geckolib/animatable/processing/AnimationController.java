// Stand-in for GeckoLib's animation controller: a named handler that picks an animatable's animation.
package software.bernie.geckolib.animatable.processing;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.RawAnimation;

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

	/** Runs the handler, as GeckoLib does each frame, and returns the animation it chose. */
	public RawAnimation process() {
		handler.handle(new AnimationTest<>(this));
		return current;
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

		private AnimationTest(AnimationController<T> controller) {
			this.controller = controller;
		}

		public PlayState setAndContinue(RawAnimation animation) {
			controller.current = animation;
			return PlayState.CONTINUE;
		}
	}
}
