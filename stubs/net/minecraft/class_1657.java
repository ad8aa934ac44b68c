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
		super(class_1299.field_6097, level);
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

	/** Attacks with the main hand: its attack damage as a player attack, then the item's post-hit. */
	public void method_7324(class_1297 target) {
		// Only the damage is dealt here; Minecraft also applies the attack cooldown, critical
		// hits, knockback and enchantments.
		class_1799 weapon = method_6047();
		if (target.method_64397((class_3218) level, level.method_48963().method_48802(this), (float) method_45325(class_5134.field_23721))
				&& target instanceof class_1309 living) {
			weapon.method_7909().method_7873(weapon, living, this);
		}
	}

	public class_1542 method_7328(class_1799 stack, boolean throwRandomly) {
		// The throwRandomly flag is ignored and the item gets no motion, where Minecraft throws
		// it.
		class_1542 item = new class_1542(level, method_23317(), method_23318() + 1.3, method_23321(), stack);
		item.method_6982(40);
		level.method_8649(item);
		return item;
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
