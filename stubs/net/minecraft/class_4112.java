// Stand-in for Minecraft's MoveToTargetTask: turns the walk target into a path that the navigation walks, keeps the path memory, forgets the walk target once there and notes since when it has been out of reach.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

public class class_4112 extends class_4097<class_1308> {
	private class_11 path;
	private class_2338 plannedTo;
	private float speed;
	private boolean arrived;

	public class_4112() {
		this(150, 250);
	}

	public class_4112(int minRunTime, int maxRunTime) {
		super(ImmutableMap.of(
				class_4140.field_19293, class_4141.field_18457,
				class_4140.field_18449, class_4141.field_18458,
				class_4140.field_18445, class_4141.field_18456), minRunTime, maxRunTime);
	}

	@Override
	protected boolean method_18919(class_3218 level, class_1308 mob) {
		class_4142 walk = mob.method_18868().method_18904(class_4140.field_18445).orElseThrow();
		if (isThere(mob, walk)) {
			forgetWalk(mob);
			return false;
		}
		return plan(level, mob, walk);
	}

	@Override
	protected void method_18920(class_3218 level, class_1308 mob, long time) {
		arrived = false;
		follow(mob);
	}

	@Override
	protected boolean method_18927(class_3218 level, class_1308 mob, long time) {
		return !arrived && mob.method_18868().method_18896(class_4140.field_18445)
				&& mob.method_5942().currentPath() == path && !mob.method_5942().method_6357();
	}

	/** Forgets the walk target once there; walks a new path when the target has moved to another block or asks for another speed. */
	@Override
	protected void method_18924(class_3218 level, class_1308 mob, long time) {
		class_4142 walk = mob.method_18868().method_18904(class_4140.field_18445).orElseThrow();
		if (isThere(mob, walk)) {
			arrived = true;
			forgetWalk(mob);
		} else if (!class_2338.method_49638(walk.position()).equals(plannedTo) || walk.speed() != speed) {
			if (plan(level, mob, walk)) {
				follow(mob);
			}
		}
	}

	/** Short of the target the navigation stops; if it stopped because the path gave out, the target counts as out of reach. */
	@Override
	protected void method_18926(class_3218 level, class_1308 mob, long time) {
		class_4095<?> brain = mob.method_18868();
		brain.method_18875(class_4140.field_18449);
		if (!arrived) {
			if (brain.method_18896(class_4140.field_18445) && mob.method_5942().method_6357()) {
				outOfReach(mob, time);
			}
			mob.method_5942().method_6340();
		}
		path = null;
	}

	/** The mob's block is within the completion range (in blocks along the axes) of the target's. */
	private static boolean isThere(class_1308 mob, class_4142 walk) {
		class_2338 at = mob.method_24515();
		class_2338 target = class_2338.method_49638(walk.position());
		int distance = Math.abs(at.method_10263() - target.method_10263()) + Math.abs(at.method_10264() - target.method_10264())
				+ Math.abs(at.method_10260() - target.method_10260());
		return distance <= walk.completionRange();
	}

	/** Finds the path; with none that gets the mob any nearer, the walk target is given up as out of reach. */
	private boolean plan(class_3218 level, class_1308 mob, class_4142 walk) {
		class_11 found = mob.method_5942().findPath(walk.position(), walk.completionRange());
		if (found == null || !found.reachesTarget() && found.node(found.length() - 1).method_22879().equals(mob.method_24515())) {
			outOfReach(mob, level.method_8510());
			mob.method_18868().method_18875(class_4140.field_18445);
			return false;
		}
		if (found.reachesTarget()) {
			mob.method_18868().method_18875(class_4140.field_19293);
		} else {
			outOfReach(mob, level.method_8510());
		}
		path = found;
		plannedTo = class_2338.method_49638(walk.position());
		speed = walk.speed();
		return true;
	}

	private void follow(class_1308 mob) {
		mob.method_18868().method_18878(class_4140.field_18449, path);
		mob.method_5942().follow(path, speed);
	}

	private static void outOfReach(class_1308 mob, long time) {
		if (!mob.method_18868().method_18896(class_4140.field_19293)) {
			mob.method_18868().method_18878(class_4140.field_19293, time);
		}
	}

	private static void forgetWalk(class_1308 mob) {
		mob.method_18868().method_18875(class_4140.field_18445);
		mob.method_18868().method_18875(class_4140.field_19293);
	}
}
