// Stand-in for Minecraft's SingleStackInventory: an inventory of one slot.
package net.minecraft;

public interface class_8181 extends class_1263 {
	class_1799 method_54079();

	class_1799 method_54078(int amount);

	void method_54077(class_1799 stack);

	default class_1799 method_54099() {
		return method_54078(method_54079().method_7947());
	}

	@Override
	default int method_5439() {
		return 1;
	}

	/**
	 * The slot is ignored here; Minecraft gives an empty stack for any slot but 0.
	 */
	@Override
	default class_1799 method_5438(int slot) {
		return method_54079();
	}

	@Override
	default void method_5447(int slot, class_1799 stack) {
		method_54077(stack);
	}

	interface class_9210 extends class_8181 {
		class_2586 method_54080();
	}
}
