// Stand-in for Minecraft's Text.
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43471(String key) {
		return new class_5250(key);
	}

	static class_5250 method_43470(String string) {
		return new class_5250(null, string);
	}

	static class_5250 method_43473() {
		return method_43470("");
	}

	/** The host's reading of the text: its own content, then that of the texts appended to it. */
	String string();

	default class_5481 method_30937() {
		return new class_5481(string());
	}
}
