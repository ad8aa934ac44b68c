// Stand-in for Minecraft's TexturedRenderLayers: where the bed textures are.
package net.minecraft;

public final class class_4722 {
	public static final Mapper field_56361 = new Mapper(class_2960.method_60655("minecraft", "textures/atlas/beds.png"), "entity/bed/");

	private class_4722() {
	}

	public static class_4730 method_65527(class_1767 color) {
		return field_56361.method_67273(class_2960.method_60655("minecraft", color.id()));
	}

	/** Maps a texture id into its atlas under a folder. */
	public record Mapper(class_2960 atlas, String prefix) {
		public class_4730 method_67273(class_2960 id) {
			return new class_4730(atlas, class_2960.method_60655(id.namespace(), prefix + id.path()));
		}
	}
}
