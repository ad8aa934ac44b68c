// Stand-in for Minecraft's StrollTask: when the mob has nowhere to walk, picks a random spot around it to walk to.
package net.minecraft;

import java.util.Map;

public final class class_4818 {
	private class_4818() {
	}

	/** Unless {@code strollInsideWater}, a mob in water does not stroll. */
	public static class_7894<class_1314> method_47018(float speed, boolean strollInsideWater) {
		return new class_7894<>(Map.of(class_4140.field_18445, class_4141.field_18458), (level, mob, time) -> {
			if (mob.method_5799() && !strollInsideWater) {
				return false;
			}
			class_243 spot = class_5532.method_31510(mob, 10, 7);
			if (spot == null) {
				return false;
			}
			mob.method_18868().method_18878(class_4140.field_18445, new class_4142(spot, speed, 0));
			return true;
		});
	}
}
