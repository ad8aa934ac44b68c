// Stand-in for Minecraft's NoPenaltyTargeting: random spots around a mob where it can stand.
package net.minecraft;

public final class class_5532 {
	private static final int TRIES = 10;

	private class_5532() {
	}

	/** A random spot up to {@code horizontal} blocks away along each axis and {@code vertical} up or down, or null. */
	public static class_243 method_31510(class_1314 mob, int horizontal, int vertical) {
		class_5819 random = mob.method_59922();
		for (int i = 0; i < TRIES; i++) {
			int dx = random.method_43048(2 * horizontal + 1) - horizontal;
			int dz = random.method_43048(2 * horizontal + 1) - horizontal;
			class_243 spot = standAt(mob, dx, dz, vertical);
			if (spot != null) {
				return spot;
			}
		}
		return null;
	}

	/**
	 * A random spot up to {@code horizontal} blocks away, {@code vertical} up or down, in the
	 * direction of {@code toward} give or take half of {@code angle} (in radians), or null.
	 */
	public static class_243 method_31512(class_1314 mob, int horizontal, int vertical, class_243 toward, double angle) {
		class_5819 random = mob.method_59922();
		double heading = Math.atan2(toward.field_1350 - mob.method_23321(), toward.field_1352 - mob.method_23317());
		for (int i = 0; i < TRIES; i++) {
			double a = heading + (random.method_43058() - 0.5) * angle;
			double r = random.method_43058() * horizontal;
			class_243 spot = standAt(mob, (int) Math.round(Math.cos(a) * r), (int) Math.round(Math.sin(a) * r), vertical);
			if (spot != null) {
				return spot;
			}
		}
		return null;
	}

	/**
	 * The floor middle of the cell in that column nearest the mob's height with room for feet and
	 * head and a solid block under it; a column with no solid block in reach keeps the mob's own
	 * height, as the stand-in's mobs do not fall.
	 */
	private static class_243 standAt(class_1314 mob, int dx, int dz, int vertical) {
		class_1937 level = mob.method_73183();
		class_2338 base = mob.method_24515().method_10069(dx, 0, dz);
		boolean anyFloor = false;
		for (int i = 0; i <= 2 * vertical; i++) {
			int dy = (i + 1) / 2 * (i % 2 == 0 ? -1 : 1);
			class_2338 pos = base.method_10086(dy);
			boolean floor = level.method_8320(pos.method_10074()).method_51366();
			anyFloor |= floor;
			if (floor && free(level, pos)) {
				return class_243.method_24955(pos);
			}
		}
		return !anyFloor && free(level, base) ? class_243.method_24955(base) : null;
	}

	private static boolean free(class_1937 level, class_2338 pos) {
		return !level.method_8320(pos).method_51366() && !level.method_8320(pos.method_10084()).method_51366();
	}
}
