// Stand-in for Minecraft's SoundManager: what plays now (ticking the sounds that tick, dropping those done and one-shot ones after a tick) and a record of all that was played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
	private final List<class_1113> playing = new ArrayList<>();
	private final List<class_1113> played = new ArrayList<>();

	public void method_4873(class_1113 sound) {
		playing.add(sound);
		played.add(sound);
	}

	public void method_4870(class_1113 sound) {
		playing.remove(sound);
	}

	public boolean method_4877(class_1113 sound) {
		return playing.contains(sound);
	}

	public void tick() {
		for (class_1113 sound : List.copyOf(playing)) {
			if (sound instanceof class_1101 ticking) {
				ticking.method_16896();
				if (ticking.method_4793()) {
					playing.remove(sound);
				}
			} else if (!(sound instanceof class_1102 looping && looping.method_4786())) {
				playing.remove(sound);
			}
		}
	}

	public List<class_1113> playing() {
		return playing;
	}

	public List<class_1113> played() {
		return played;
	}
}
