// Stand-in for Minecraft's ForgetTask: forgets a memory once a condition on the entity holds.
package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

public final class class_4813 {
	private class_4813() {
	}

	public static <E extends class_1309> class_7893<E> method_46922(Predicate<E> condition, class_4140<?> memory) {
		return new class_7894<>(Map.of(memory, class_4141.field_18456), (level, entity, time) -> {
			if (!condition.test(entity)) {
				return false;
			}
			entity.method_18868().method_18875(memory);
			return true;
		});
	}
}
