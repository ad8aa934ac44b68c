// Stand-in for GeckoLib's animation processor: the animation a controller has queued.
package software.bernie.geckolib.animatable.processing;

public class AnimationProcessor {
	public record Animation(String name) {
	}

	public record QueuedAnimation(Animation animation) {
	}
}
