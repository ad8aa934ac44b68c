// Stand-in for Minecraft's Box.
package net.minecraft;

public class class_238 {
	public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

	/**
	 * Corners are kept as given; Minecraft's Box sorts each pair so the smaller value is the
	 * minimum.
	 */
	public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		field_1323 = minX;
		field_1322 = minY;
		field_1321 = minZ;
		field_1320 = maxX;
		field_1325 = maxY;
		field_1324 = maxZ;
	}

	public class_238(class_2338 pos) {
		this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
	}

	public class_238 method_1009(double x, double y, double z) {
		return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z);
	}

	public class_238 method_1014(double amount) {
		return new class_238(field_1323 - amount, field_1322 - amount, field_1321 - amount, field_1320 + amount, field_1325 + amount, field_1324 + amount);
	}

	public boolean method_994(class_238 other) {
		return field_1323 < other.field_1320 && field_1320 > other.field_1323 && field_1322 < other.field_1325 && field_1325 > other.field_1322
				&& field_1321 < other.field_1324 && field_1324 > other.field_1321;
	}
}
