// Stand-in for Minecraft's BlockColorProvider: the tint of a block state at a place, for one tint index.
package net.minecraft;

@FunctionalInterface
public interface class_322 {
	int method_1697(class_2680 state, class_1922 level, class_2338 pos, int tintIndex);
}
