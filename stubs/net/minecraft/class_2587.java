// Stand-in for Minecraft's BedBlockEntity: a bed's colour.
package net.minecraft;

public class class_2587 extends class_2586 {
	private final class_1767 color;

	public class_2587(class_2338 pos, class_2680 state, class_1767 color) {
		super(class_2591.field_11910, pos, state);
		this.color = color;
	}

	public class_1767 method_11018() {
		return color;
	}
}
