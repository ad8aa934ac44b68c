// Stand-in for Minecraft's Activity: a named kind of doing under which a brain groups its tasks.
package net.minecraft;

public class class_4168 {
	/** Runs beside whatever else the mob does. */
	public static final class_4168 field_18594 = new class_4168("core");
	public static final class_4168 field_18595 = new class_4168("idle");
	public static final class_4168 field_22396 = new class_4168("fight");
	private final String name;

	public class_4168(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
