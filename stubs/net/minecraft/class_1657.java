// Stand-in for Minecraft's PlayerEntity: inventory (its selected slot is the main hand), abilities, hunger and the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661(this);
	private final class_1656 abilities = new class_1656();
	private final class_1702 hunger = new class_1702();
	private final List<class_2561> messages = new ArrayList<>();

	public class_1657(class_1937 level) {
		super(level);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1656 method_31549() {
		return abilities;
	}

	public class_1702 method_7344() {
		return hunger;
	}

	public boolean method_68878() {
		return abilities.field_7477;
	}

	public boolean method_7294() {
		return true;
	}

	@Override
	public class_1799 method_6118(class_1304 slot) {
		return slot == class_1304.field_6173 ? inventory.method_5438(inventory.field_7545) : super.method_6118(slot);
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) {
		if (slot == class_1304.field_6173) {
			inventory.method_5447(inventory.field_7545, stack);
		} else {
			super.method_5673(slot, stack);
		}
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
	}

	public List<class_2561> sentMessages() {
		return messages;
	}
}
