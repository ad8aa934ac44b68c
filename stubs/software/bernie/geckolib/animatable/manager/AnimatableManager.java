// Stand-in for GeckoLib's animation manager.
package software.bernie.geckolib.animatable.manager;

public class AnimatableManager<T> {
	public static class ControllerRegistrar {
	}
}
