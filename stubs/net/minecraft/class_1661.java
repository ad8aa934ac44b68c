// Stand-in for Minecraft's player inventory: 36 main slots, then the armour and off-hand slots of the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
	private static final class_1304[] EQUIPMENT = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169, class_1304.field_6171};
	public int field_7545;
	private final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
	final class_1657 player;

	public class_1661(class_1657 player) {
		this.player = player;
	}

	@Override
	public int method_5439() {
		return main.size() + EQUIPMENT.length;
	}

	@Override
	public class_1799 method_5438(int slot) {
		return slot < main.size() ? main.get(slot) : player.method_6118(EQUIPMENT[slot - main.size()]);
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		if (slot < main.size()) {
			main.set(slot, stack);
		} else {
			player.method_5673(EQUIPMENT[slot - main.size()], stack);
		}
	}

	@Override
	public void method_5431() {
	}

	public boolean method_7394(class_1799 stack) {
		while (!stack.method_7960()) {
			int slot = slotFor(stack);
			if (slot < 0) {
				return false;
			}
			stack.method_7939(method_7385(slot, stack));
		}
		return true;
	}

	/**
	 * Minecraft tries the selected slot and the off-hand first; this searches only the main slots.
	 */
	private int slotFor(class_1799 stack) {
		int empty = -1;
		for (int i = 0; i < main.size(); i++) {
			class_1799 held = main.get(i);
			if (!held.method_7960() && class_1799.method_31577(held, stack) && held.method_7947() < held.method_7914()) {
				return i;
			}
			if (empty < 0 && held.method_7960()) {
				empty = i;
			}
		}
		return empty;
	}

	private int method_7385(int slot, class_1799 stack) {
		class_1799 held = method_5438(slot);
		if (held.method_7960()) {
			held = stack.method_46651(0);
			method_5447(slot, held);
		}
		int moved = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
		held.method_7933(moved);
		return stack.method_7947() - moved;
	}
}
