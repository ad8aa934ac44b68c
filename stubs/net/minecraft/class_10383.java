// Stand-in for Minecraft's music instance: the music the client should play now (none when null) and at what volume.
package net.minecraft;

public record class_10383(class_5195 music, float volume) {
	public class_10383(class_5195 music) {
		this(music, 1.0f);
	}
}
