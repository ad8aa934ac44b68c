// Stand-in for GeckoLib's RawAnimation: the named animations to play in turn, each once, held or looping.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class RawAnimation {
	private final List<Stage> stages = new ArrayList<>();

	/**
	 * The loop mode is a plain string in this stub, empty for play-once, unlike GeckoLib's Stage,
	 * which holds a loop type.
	 */
	public record Stage(String name, String loop) {
		@Override
		public String toString() {
			return loop.isEmpty() ? name : name + " (" + loop + ")";
		}
	}

	private RawAnimation() {
	}

	public static RawAnimation begin() {
		return new RawAnimation();
	}

	public RawAnimation thenPlay(String animation) {
		stages.add(new Stage(animation, ""));
		return this;
	}

	public RawAnimation thenPlayAndHold(String animation) {
		stages.add(new Stage(animation, "hold"));
		return this;
	}

	public RawAnimation thenLoop(String animation) {
		stages.add(new Stage(animation, "loop"));
		return this;
	}

	public List<Stage> getAnimationStages() {
		return stages;
	}

	@Override
	public String toString() {
		return stages.stream().map(Stage::toString).collect(Collectors.joining(", "));
	}
}
