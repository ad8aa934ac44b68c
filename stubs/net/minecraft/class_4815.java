// Stand-in for Minecraft's WalkTowardsNearestVisibleWantedItemTask: walks to, and looks at, the nearest wanted item the mob has seen within a radius.
package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

public final class class_4815 {
	private class_4815() {
	}

	/**
	 * With {@code requiresWalkTarget} the task waits for the walk-target memory to be free rather
	 * than take the place of another walk.
	 */
	public static <E extends class_1309> class_7893<E> method_46947(Predicate<E> startCondition, float speed, boolean requiresWalkTarget, int radius) {
		return new class_7894<>(Map.of(
				class_4140.field_18446, class_4141.field_18457,
				class_4140.field_18445, requiresWalkTarget ? class_4141.field_18458 : class_4141.field_18457,
				class_4140.field_22332, class_4141.field_18456,
				class_4140.field_38397, class_4141.field_18458), (level, entity, time) -> {
			class_1542 item = entity.method_18868().method_18904(class_4140.field_22332).orElseThrow();
			if (!startCondition.test(entity) || !item.method_5805() || item.method_5858(entity) > (double) radius * radius) {
				return false;
			}
			entity.method_18868().method_18878(class_4140.field_18446, new class_4102(item, true));
			entity.method_18868().method_18878(class_4140.field_18445, new class_4142(new class_4102(item, false), speed, 0));
			return true;
		});
	}
}
