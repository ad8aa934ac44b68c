// Stand-in for Minecraft's ServerPlayerEntity: its interaction manager works on in its tick.
package net.minecraft;

public class class_3222 extends class_1657 {
	public final class_3225 field_13974 = new class_3225(this);

	public class_3222(class_3218 level) {
		super(level);
	}

	public class_3218 method_51469() {
		return (class_3218) level;
	}

	/** Takes the player to another level at the same place, as a portal does. */
	public void changeLevel(class_3218 to) {
		level.entities().remove(this);
		level = to;
		to.method_8649(this);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		field_13974.tick();
	}
}
