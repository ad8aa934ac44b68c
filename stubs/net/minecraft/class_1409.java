// Stand-in for Minecraft's MobNavigation: ground navigation that finds a way around blocked cells, stepping up or down one block, and walks it node by node, cutting corners where it may walk straight.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public class class_1409 extends class_1408 {
	/** How many cells one search may look at before it settles for the nearest one it found. */
	private static final int MAX_VISITED = 2048;
	/** How many nodes ahead the mob looks for a corner to cut. */
	private static final int CORNER_LOOKAHEAD = 8;
	private final class_1937 level;
	private boolean canOpenDoors;

	public class_1409(class_1308 mob, class_1937 level) {
		super(mob);
		this.level = level;
	}

	/** Lets paths lead through closed doors that mobs may open (the mob is to open them on its way). */
	public void method_70687(boolean canOpenDoors) {
		this.canOpenDoors = canOpenDoors;
	}

	/** Whether the mob may walk straight across a cell of this type when it cuts a corner of its path. */
	protected boolean method_26338(class_7 type) {
		return type == class_7.WALKABLE || type == class_7.field_19;
	}

	private record Step(class_2338 pos, int cost, Step from) {
	}

	/**
	 * The shortest way, over the four horizontal neighbours of each cell, to a cell within the
	 * completion range of the target's block; when there is none, the way to the cell nearest to it.
	 */
	@Override
	public class_11 findPath(class_243 target, int completionRange) {
		class_2338 goal = class_2338.method_49638(target);
		class_2338 start = field_6684.method_24515();
		PriorityQueue<Step> open = new PriorityQueue<>(Comparator.comparingInt((Step step) -> step.cost + distance(step.pos, goal)));
		Map<class_2338, Integer> costs = new HashMap<>();
		Step first = new Step(start, 0, null);
		open.add(first);
		costs.put(start, 0);
		Step nearest = first;
		int visited = 0;
		while (!open.isEmpty() && visited < MAX_VISITED) {
			Step step = open.poll();
			if (step.cost > costs.get(step.pos)) {
				continue;
			}
			visited++;
			int left = distance(step.pos, goal);
			if (left <= completionRange) {
				return toPath(step, completionRange == 0 ? target : class_243.method_24955(step.pos), true);
			}
			if (left < distance(nearest.pos, goal)) {
				nearest = step;
			}
			for (class_2350 direction : class_2350.class_2353.field_11062) {
				class_2338 next = stepTo(step.pos, direction);
				Integer known = next == null ? null : costs.get(next);
				if (next != null && (known == null || step.cost + 1 < known)) {
					costs.put(next, step.cost + 1);
					open.add(new Step(next, step.cost + 1, step));
				}
			}
		}
		return toPath(nearest, class_243.method_24955(nearest.pos), false);
	}

	private class_11 toPath(Step last, class_243 end, boolean reachesTarget) {
		List<class_9> nodes = new ArrayList<>();
		for (Step step = last; step != null; step = step.from) {
			nodes.add(0, new class_9(step.pos, nodeType(step.pos)));
		}
		return new class_11(nodes, end, reachesTarget);
	}

	/** The cell a step that way leads to: level, one down where the floor steps down, one up onto a block; null if none. */
	private class_2338 stepTo(class_2338 from, class_2350 direction) {
		class_2338 side = from.method_10093(direction);
		if (passable(side)) {
			class_2338 below = side.method_10074();
			if (!solid(below) && passable(below) && solid(below.method_10074())) {
				return below;
			}
			return side;
		}
		class_2338 up = side.method_10084();
		if (solid(side) && passable(up) && !solid(from.method_10086(2))) {
			return up;
		}
		return null;
	}

	private boolean passable(class_2338 pos) {
		class_7 type = nodeType(pos);
		return type == class_7.WALKABLE || type == class_7.field_19 || type == class_7.field_47413 && canOpenDoors;
	}

	private boolean solid(class_2338 pos) {
		return level.method_8320(pos).method_51366();
	}

	/** Doors by whether they are open and may be opened by mobs; other cells as the base navigation sees them. */
	@Override
	protected class_7 nodeType(class_2338 pos) {
		class_2680 state = level.method_8320(pos);
		if (state.method_26204() instanceof class_2323 door) {
			if (door.method_30841(state)) {
				return class_7.field_19;
			}
			return state.method_26164(class_3481.field_52288) ? class_7.field_47413 : class_7.BLOCKED;
		}
		return super.nodeType(pos);
	}

	/**
	 * Passes the nodes whose cell the mob has stepped into, then heads for the furthest of the next
	 * few nodes it can walk straight to, or for the end once only the last node is left.
	 */
	@Override
	protected class_243 advance(class_11 path) {
		class_2338 at = field_6684.method_24515();
		for (int i = path.nextIndex(); i < path.length() - 1; i++) {
			if (path.node(i).method_22879().equals(at)) {
				path.setNextIndex(i + 1);
			}
		}
		for (int j = Math.min(path.length() - 1, path.nextIndex() + CORNER_LOOKAHEAD); j > path.nextIndex(); j--) {
			if (canWalkStraight(path, j)) {
				path.setNextIndex(j);
				break;
			}
		}
		return path.nextIndex() >= path.length() - 1 ? path.end() : path.node(path.nextIndex()).floorCenter();
	}

	/** Every node up to that one is on the mob's level and every cell on the straight way there is of a type the mob may walk across. */
	private boolean canWalkStraight(class_11 path, int index) {
		int y = field_6684.method_24515().method_10264();
		for (int i = path.nextIndex(); i <= index; i++) {
			if (path.node(i).method_22879().method_10264() != y) {
				return false;
			}
		}
		class_243 from = field_6684.method_73189();
		class_243 way = path.node(index).floorCenter().method_1020(from);
		int steps = Math.max(1, (int) Math.ceil(Math.sqrt(way.method_37268()) / 0.25));
		for (int i = 0; i <= steps; i++) {
			class_243 at = from.method_1019(way.method_1021((double) i / steps));
			if (!method_26338(nodeType(class_2338.method_49637(at.field_1352, y, at.field_1350)))) {
				return false;
			}
		}
		return true;
	}
}
