// Stand-in for Minecraft's LookAtEntityGoal: now and then looks at the nearest entity of a class for a while.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
	private final class_1308 mob;
	private final Class<? extends class_1309> targetType;
	private final float range;
	private final float chance;
	private class_1297 target;
	private int lookTime;

	public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
		this.mob = mob;
		this.targetType = targetType;
		this.range = range;
		this.chance = chance;
		method_6265(EnumSet.of(class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		if (mob.method_59922().method_43057() >= chance) {
			return false;
		}
		// Searches a box grown by the range on every axis, where Minecraft grows it only 3 blocks
		// vertically and prefers the mob's attack target.
		target = mob.method_73183().method_8390(targetType, mob.method_5829().method_1014(range), entity -> entity != mob).stream()
				.min((a, b) -> Double.compare(mob.method_5858(a), mob.method_5858(b))).orElse(null);
		return target != null;
	}

	@Override
	public boolean method_6266() {
		return target.method_5805() && mob.method_5858(target) <= range * range && lookTime > 0;
	}

	@Override
	public void method_6269() {
		lookTime = 40 + mob.method_59922().method_43048(40);
	}

	@Override
	public void method_6268() {
		mob.method_5988().method_6226(target, 10.0f, 10.0f);
		lookTime--;
	}
}
