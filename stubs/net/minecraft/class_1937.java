// Stand-in for Minecraft's World (level): its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	protected final List<class_1297> entities = new ArrayList<>();

	public void method_8649(class_1297 entity) {
		entities.add(entity);
	}

	public void tick() {
		List.copyOf(entities).forEach(class_1297::method_5773);
	}
}
