// Stand-in for Minecraft's RenderLayer: which of the game's layers, for which texture.
package net.minecraft;

/**
 * Holds a name and texture only, not the game's drawing state.
 */
public record class_1921(String layer, class_2960 texture) {
	public static class_1921 method_23580(class_2960 texture) {
		return new class_1921("entity_translucent", texture);
	}

	public static class_1921 method_23576(class_2960 texture) {
		return new class_1921("entity_cutout_no_cull", texture);
	}

	public static class_1921 method_23026(class_2960 texture) {
		return new class_1921("eyes", texture);
	}

	public static class_1921 method_29379(class_2960 texture) {
		return new class_1921("item_entity_translucent_cull", texture);
	}

	public static class_1921 method_23287(class_2960 texture) {
		return new class_1921("outline", texture);
	}
}
