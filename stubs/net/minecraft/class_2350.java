// Stand-in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 implements class_3542 {
	field_11033("down", 0, -1, 0),
	field_11036("up", 0, 1, 0),
	field_11043("north", 0, 0, -1),
	field_11035("south", 0, 0, 1),
	field_11039("west", -1, 0, 0),
	field_11034("east", 1, 0, 0);

	private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};
	private final String name;
	final int x;
	final int y;
	final int z;

	class_2350(String name, int x, int y, int z) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2350 method_10153() {
		return values()[ordinal() ^ 1];
	}

	public float method_10144() {
		return horizontalIndex() * 90.0f;
	}

	public static final class class_2353 {
		public static final java.util.List<class_2350> field_11062 = java.util.List.of(HORIZONTAL);

		private class_2353() {
		}
	}

	/**
	 * Up or down gives south here, and north for the counter-clockwise turn below; Minecraft
	 * throws for a vertical direction.
	 */
	public class_2350 method_10170() {
		return HORIZONTAL[(horizontalIndex() + 1) & 3];
	}

	public class_2350 method_10160() {
		return HORIZONTAL[(horizontalIndex() + 3) & 3];
	}

	private int horizontalIndex() {
		return java.util.Arrays.asList(HORIZONTAL).indexOf(this);
	}

	public static class_2350 method_10150(double yaw) {
		return HORIZONTAL[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
	}

	@Override
	public String method_15434() {
		return name;
	}
}
