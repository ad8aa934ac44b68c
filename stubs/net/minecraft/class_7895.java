// Stand-in for Minecraft's LookAtMobWithIntervalTask: every so often makes the nearest seen mob of a type within range the look target.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public final class class_7895 {
	private class_7895() {
	}

	public static class_7893<class_1309> method_47069(class_1299<?> type, float maxDistance, class_6019 interval) {
		long[] nextLook = {Long.MIN_VALUE};
		return new class_7894<>(Map.of(class_4140.field_18446, class_4141.field_18458, class_4140.field_18442, class_4141.field_18456), (level, entity, time) -> {
			if (time < nextLook[0]) {
				return false;
			}
			Optional<class_1309> seen = entity.method_18868().method_18904(class_4140.field_18442).orElseThrow().stream()
					.filter(other -> other.method_5864() == type && entity.method_5858(other) <= (double) maxDistance * maxDistance)
					.findFirst();
			if (seen.isEmpty()) {
				return false;
			}
			entity.method_18868().method_18878(class_4140.field_18446, new class_4102(seen.get(), true));
			nextLook[0] = time + interval.sample(entity.method_59922());
			return true;
		});
	}
}
