// Stand-in for Minecraft's PlayerEntity: inventory, abilities and the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661(this);
	private final class_1656 abilities = new class_1656();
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

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
	}

	public List<class_2561> sentMessages() {
		return messages;
	}
}
