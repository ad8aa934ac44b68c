// Stand-in for Minecraft's PathNode: one block cell of a path, with what the cell was when the path was made.
package net.minecraft;

public class class_9 {
	private final class_2338 pos;
	private final class_7 type;

	public class_9(class_2338 pos, class_7 type) {
		this.pos = pos;
		this.type = type;
	}

	public class_2338 method_22879() {
		return pos;
	}

	/** The middle of the cell's floor, where a mob walking the path steps. */
	public class_243 floorCenter() {
		return class_243.method_24955(pos);
	}

	@Override
	public String toString() {
		return pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260() + " " + type;
	}
}
