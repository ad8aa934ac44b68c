// Stand-in for Minecraft's block break overlay renderer and its per-block crumbling state.
package net.minecraft;

public class class_11683 {
	public record class_11792(class_2338 pos, int progress) {
	}
}
