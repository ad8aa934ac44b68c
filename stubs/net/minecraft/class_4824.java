// Stand-in for Minecraft's UpdateAttackTargetTask: while the mob has no attack target, asks for one and remembers it if the mob may attack it.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public final class class_4824 {
	private class_4824() {
	}

	public static <E extends class_1309> class_7893<E> method_47119(class_10251<E> targetGetter) {
		return new class_7894<>(Map.of(class_4140.field_22355, class_4141.field_18458), (level, entity, time) -> {
			Optional<? extends class_1309> target = targetGetter.get(level, entity);
			if (target.isEmpty() || !entity.method_18395(target.get())) {
				return false;
			}
			entity.method_18868().method_18878(class_4140.field_22355, target.get());
			entity.method_18868().method_18875(class_4140.field_19293);
			return true;
		});
	}

	/** Finds the entity to attack, if any. */
	@FunctionalInterface
	public interface class_10251<E extends class_1309> {
		Optional<? extends class_1309> get(class_3218 level, E entity);
	}
}
