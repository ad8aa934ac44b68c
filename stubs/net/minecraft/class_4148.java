// Stand-in for Minecraft's Sensor: looks at the mob's surroundings every so many ticks and puts what it finds in the brain's memories.
package net.minecraft;

import java.util.Set;

public abstract class class_4148<E extends class_1309> {
	private final int period;
	private int wait;

	/** Senses on the first tick and then once every so many ticks. */
	protected class_4148(int period) {
		this.period = period;
	}

	public final void tick(class_3218 level, E entity) {
		if (--wait <= 0) {
			wait = period;
			sense(level, entity);
		}
	}

	protected abstract void sense(class_3218 level, E entity);

	/** The memories this sensor fills. */
	public abstract Set<class_4140<?>> outputs();

	/** No block with a collision shape stands between the viewer's eyes and the target (its eyes, or where it is). */
	protected static boolean canSee(class_1297 viewer, class_1297 target) {
		class_1937 level = viewer.method_73183();
		if (target.method_73183() != level) {
			return false;
		}
		class_243 from = viewer.method_33571();
		class_243 to = target instanceof class_1309 ? target.method_33571() : target.method_73189().method_1019(new class_243(0, 0.1, 0));
		class_243 way = to.method_1020(from);
		class_2338 start = class_2338.method_49638(from);
		class_2338 end = class_2338.method_49638(to);
		int steps = (int) Math.ceil(way.method_1033() / 0.25);
		for (int i = 1; i < steps; i++) {
			class_2338 cell = class_2338.method_49638(from.method_1019(way.method_1021((double) i / steps)));
			if (!cell.equals(start) && !cell.equals(end) && level.method_8320(cell).method_51366()) {
				return false;
			}
		}
		return true;
	}
}
