// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
	public static final com.mojang.serialization.Codec<class_2338> field_25064 = com.mojang.serialization.Codec.of(
			pos -> java.util.List.of(pos.method_10263(), pos.method_10264(), pos.method_10260()),
			encoded -> {
				java.util.List<?> xyz = (java.util.List<?>) encoded;
				return new class_2338((Integer) xyz.get(0), (Integer) xyz.get(1), (Integer) xyz.get(2));
			});

	public class_2338(int x, int y, int z) {
		super(x, y, z);
	}

	public class_2338 method_10084() {
		return method_10093(class_2350.field_11036);
	}

	/**
	 * Gives new positions with x fastest, then z, then y, and none when from exceeds to on an
	 * axis; Minecraft reuses one mutable position, runs x, then y, then z, and takes each axis's
	 * min and max first.
	 */
	public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
		java.util.List<class_2338> all = new java.util.ArrayList<>();
		for (int y = from.method_10264(); y <= to.method_10264(); y++) {
			for (int z = from.method_10260(); z <= to.method_10260(); z++) {
				for (int x = from.method_10263(); x <= to.method_10263(); x++) {
					all.add(new class_2338(x, y, z));
				}
			}
		}
		return all;
	}

	public static class_2338 method_49637(double x, double y, double z) {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static class_2338 method_49638(class_243 pos) {
		return method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
	}

	public boolean method_19769(class_243 pos, double distance) {
		return class_243.method_24953(this).method_1020(pos).method_1027() < distance * distance;
	}

	public long method_10063() {
		return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | (long) method_10264() & 0xFFFL;
	}

	public class_2338 method_10062() {
		return this;
	}

	public class_2338 method_10069(int dx, int dy, int dz) {
		return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
	}

	public class_2338 method_10086(int distance) {
		return method_10069(0, distance, 0);
	}

	public class_2338 method_10074() {
		return method_10093(class_2350.field_11033);
	}

	public class_2338 method_10093(class_2350 direction) {
		return new class_2338(method_10263() + direction.x, method_10264() + direction.y, method_10260() + direction.z);
	}

	public int distManhattan(class_2338 other) {
		return Math.abs(method_10263() - other.method_10263()) + Math.abs(method_10264() - other.method_10264()) + Math.abs(method_10260() - other.method_10260());
	}
}
