// Stand-in for Minecraft's LockableContainerBlockEntity: a block entity holding stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class class_2624 extends class_2586 implements class_1263 {
	private final List<class_1799> stacks;

	protected class_2624(class_2338 pos, int size) {
		// Type and state are null here; Minecraft's container block entity is built with both.
		super(null, pos, null);
		stacks = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
	}

	@Override
	public int method_5439() {
		return stacks.size();
	}

	@Override
	public class_1799 method_5438(int slot) {
		return stacks.get(slot);
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		stacks.set(slot, stack);
	}
}
