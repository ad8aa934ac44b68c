// Stand-in for Minecraft's EntityNavigation: follows a path through the move control until the mob is at its end; this base one paths in a straight line to its target, through whatever is in the way.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1408 {
	protected final class_1308 field_6684;
	private class_11 path;
	private double speed;

	public class_1408(class_1308 mob) {
		this.field_6684 = mob;
	}

	public boolean method_6337(double x, double y, double z, double speed) {
		return follow(findPath(new class_243(x, y, z), 0), speed);
	}

	/**
	 * A path to the target, or as near to it as this navigation gets: here the cells along the
	 * straight line to it, up to the first one within the completion range (counted in blocks along
	 * the axes) of the target's block.
	 */
	public class_11 findPath(class_243 target, int completionRange) {
		class_243 from = field_6684.method_73189();
		class_2338 goal = class_2338.method_49638(target);
		class_243 way = target.method_1020(from);
		int steps = Math.max(1, (int) Math.ceil(way.method_1033() / 0.25));
		List<class_9> nodes = new ArrayList<>();
		class_243 end = target;
		for (int i = 0; i <= steps; i++) {
			class_243 at = from.method_1019(way.method_1021((double) i / steps));
			class_2338 cell = class_2338.method_49638(at);
			if (nodes.isEmpty() || !nodes.get(nodes.size() - 1).method_22879().equals(cell)) {
				nodes.add(new class_9(cell, nodeType(cell)));
			}
			if (completionRange > 0 && distance(cell, goal) <= completionRange) {
				end = at;
				break;
			}
		}
		return new class_11(nodes, end, true);
	}

	/** Starts walking the path; false (and standing still) when there is none. */
	public boolean follow(class_11 path, double speed) {
		this.path = path;
		this.speed = speed;
		return path != null;
	}

	/** The path being walked, or null. */
	public class_11 currentPath() {
		return path;
	}

	public void method_6354(boolean canSwim) {
	}

	public void method_6340() {
		path = null;
	}

	public boolean method_6357() {
		return path == null;
	}

	/** Walking a path and still within a block and a half of where it starts. */
	public boolean method_31267() {
		return path != null && path.length() > 0 && field_6684.method_5707(path.node(0).floorCenter()) < 2.25;
	}

	public void tick() {
		if (path == null) {
			return;
		}
		if (field_6684.method_5707(path.end()) < 1.0E-4) {
			path.setNextIndex(path.length());
			path = null;
		} else {
			class_243 aim = advance(path);
			field_6684.method_5962().method_6239(aim.field_1352, aim.field_1351, aim.field_1350, speed);
		}
	}

	/**
	 * Moves the path on past the nodes the mob has got to and gives the point to head for: here
	 * straight for the end, a node counting as passed once the mob is as near the end as the
	 * node's middle is.
	 */
	protected class_243 advance(class_11 path) {
		class_243 end = path.end();
		while (path.nextIndex() < path.length() - 1
				&& field_6684.method_5707(end) <= path.node(path.nextIndex()).floorCenter().method_1020(end).method_1027()) {
			path.setNextIndex(path.nextIndex() + 1);
		}
		return end;
	}

	/** What the cell is to the mob: blocked when the cell or the one above it has a collision shape. */
	protected class_7 nodeType(class_2338 pos) {
		class_1937 level = field_6684.method_73183();
		return level.method_8320(pos).method_51366() || level.method_8320(pos.method_10084()).method_51366() ? class_7.BLOCKED : class_7.WALKABLE;
	}

	/** Blocks apart along the axes. */
	protected static int distance(class_2338 a, class_2338 b) {
		return Math.abs(a.method_10263() - b.method_10263()) + Math.abs(a.method_10264() - b.method_10264()) + Math.abs(a.method_10260() - b.method_10260());
	}
}
