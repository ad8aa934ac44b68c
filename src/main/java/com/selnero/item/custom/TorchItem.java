package com.selnero.item.custom;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class TorchItem extends class_1792 {
  public TorchItem(class_1792.class_1793 properties) {
    super(properties);
  }

	/**
	 * Compares items, not stacks. A torch swapped for a different item still animates, while
	 * damage-only changes never do.
	 */
	@Override
	public boolean allowComponentsUpdateAnimation(
		class_1657 player,
		class_1268 hand,
		class_1799 oldStack,
		class_1799 newStack
	) {
		// Vanilla allows a hotbar update animation when the same item instance swaps data components.
		// Our server tick loop updates torch damage every tick, which would otherwise cause constant "popping" in first person.
		return oldStack.method_7909() != newStack.method_7909();
	}
}
