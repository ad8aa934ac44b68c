// Stand-in for Minecraft's SoundInstance: a sound to play, its category and how it fades with distance.
package net.minecraft;

public interface class_1113 {
	class_2960 method_4775();

	class_3419 method_4774();

	static class_5819 method_43221() {
		return new class_5819();
	}

	enum class_1114 {
		field_5478,
		field_5476
	}
}
