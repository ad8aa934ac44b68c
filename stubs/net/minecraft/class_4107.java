// Stand-in for Minecraft's OpenDoorsTask: opens closed doors that lie on the mob's path, remembers them, and closes them again once the mob has gone by.
package net.minecraft;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class class_4107 {
	/** A door is left open while the mob is nearer to its middle than this. */
	private static final double PASSING_DISTANCE = 2.0;

	private class_4107() {
	}

	/** Each tick the mob walks a path: opens a closed door at the node just walked or the one walked to, then closes the doors it has passed. */
	public static class_7893<class_1309> method_46964() {
		return new class_7894<>(Map.of(class_4140.field_18449, class_4141.field_18456,
				class_4140.field_26389, class_4141.field_18457,
				class_4140.field_18441, class_4141.field_18457), (level, entity, time) -> {
			class_4095<?> brain = entity.method_18868();
			class_11 path = brain.method_18904(class_4140.field_18449).orElseThrow();
			if (path.method_46()) {
				return false;
			}
			class_9 previous = path.method_30850();
			class_9 next = path.method_29301();
			openDoor(level, entity, previous);
			openDoor(level, entity, next);
			brain.method_18904(class_4140.field_26389).ifPresent(doors -> {
				method_30760(level, entity, previous, next, doors, brain.method_18904(class_4140.field_18441));
				if (doors.isEmpty()) {
					brain.method_18875(class_4140.field_26389);
				}
			});
			return true;
		});
	}

	private static void openDoor(class_3218 level, class_1309 entity, class_9 node) {
		if (node == null) {
			return;
		}
		class_2338 pos = node.method_22879();
		class_2680 state = level.method_8320(pos);
		if (isMobDoor(state) && state.method_26204() instanceof class_2323 door && !door.method_30841(state)) {
			door.method_10033(entity, level, state, pos, true);
			class_4095<?> brain = entity.method_18868();
			Set<class_4208> doors = brain.method_18904(class_4140.field_26389).orElse(null);
			if (doors == null) {
				doors = new HashSet<>();
				doors.add(class_4208.method_19443(level.method_27983(), pos));
				brain.method_18878(class_4140.field_26389, doors);
			} else {
				doors.add(class_4208.method_19443(level.method_27983(), pos));
			}
		}
	}

	/**
	 * Closes the remembered doors that the mob has gone by: ones that are not at the nodes it is
	 * between, that it is at least two blocks from and that no other entity near it is walking
	 * through. Doors closed here, doors no longer there or already shut, and doors in another
	 * level drop out of the set.
	 */
	public static void method_30760(class_3218 level, class_1309 entity, class_9 previous, class_9 next, Set<class_4208> doors, Optional<List<class_1309>> nearestEntities) {
		for (Iterator<class_4208> it = doors.iterator(); it.hasNext();) {
			class_4208 remembered = it.next();
			class_2338 pos = remembered.comp_2208();
			if (remembered.comp_2207() != level.method_27983()) {
				it.remove();
				continue;
			}
			if (isAt(previous, pos) || isAt(next, pos)) {
				continue;
			}
			class_2680 state = level.method_8320(pos);
			if (!isMobDoor(state) || !(state.method_26204() instanceof class_2323 door) || !door.method_30841(state)) {
				it.remove();
				continue;
			}
			if (pos.method_19769(entity.method_73189(), PASSING_DISTANCE) || someoneGoingThrough(entity, pos, nearestEntities)) {
				continue;
			}
			door.method_10033(entity, level, state, pos, false);
			it.remove();
		}
	}

	private static boolean isAt(class_9 node, class_2338 pos) {
		return node != null && node.method_22879().equals(pos);
	}

	private static boolean isMobDoor(class_2680 state) {
		return state.method_26164(class_3481.field_52288) && state.method_26204() instanceof class_2323;
	}

	/** Another living entity near the door whose path runs through it at the nodes it is between. */
	private static boolean someoneGoingThrough(class_1309 entity, class_2338 pos, Optional<List<class_1309>> nearestEntities) {
		for (class_1309 other : nearestEntities.orElse(List.of())) {
			if (other == entity || !other.method_5805() || !pos.method_19769(other.method_73189(), PASSING_DISTANCE)
					|| other.method_18868() == null || !other.method_18868().method_18896(class_4140.field_18449)) {
				continue;
			}
			class_11 path = other.method_18868().method_18904(class_4140.field_18449).orElseThrow();
			if (!path.method_46() && (isAt(path.method_30850(), pos) || isAt(path.method_29301(), pos))) {
				return true;
			}
		}
		return false;
	}
}
