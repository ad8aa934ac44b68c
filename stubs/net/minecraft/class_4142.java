// Stand-in for Minecraft's WalkTarget: where a brain wants its mob to walk (a fixed point or an entity), how fast, and how near counts as there.
package net.minecraft;

public class class_4142 {
	private final class_4102 entity;
	private final class_243 pos;
	private final float speed;
	private final int completionRange;

	public class_4142(class_243 pos, float speed, int completionRange) {
		this(null, pos, speed, completionRange);
	}

	public class_4142(class_4102 lookTarget, float speed, int completionRange) {
		this(lookTarget, null, speed, completionRange);
	}

	private class_4142(class_4102 entity, class_243 pos, float speed, int completionRange) {
		this.entity = entity;
		this.pos = pos;
		this.speed = speed;
		this.completionRange = completionRange;
	}

	public class_243 position() {
		return entity != null ? entity.position() : pos;
	}

	public float speed() {
		return speed;
	}

	/** How many blocks (along the axes) from the target's block the walk is done. */
	public int completionRange() {
		return completionRange;
	}
}
