// Stand-in for GeckoLib's animation manager: the controllers an animatable registers.
package software.bernie.geckolib.animatable.manager;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.animatable.processing.AnimationController;

public class AnimatableManager<T> {
	public static class ControllerRegistrar {
		private final List<AnimationController<?>> controllers = new ArrayList<>();

		public ControllerRegistrar add(AnimationController<?> controller) {
			controllers.add(controller);
			return this;
		}

		public List<AnimationController<?>> controllers() {
			return controllers;
		}
	}
}
