// Stand-in for Minecraft's UpdateLookControlTask: keeps the mob's look control on its look target while the target is there, then forgets it.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

public class class_4110 extends class_4097<class_1308> {
	public class_4110(int minRunTime, int maxRunTime) {
		super(ImmutableMap.of(class_4140.field_18446, class_4141.field_18456), minRunTime, maxRunTime);
	}

	@Override
	protected boolean method_18927(class_3218 level, class_1308 mob, long time) {
		return mob.method_18868().method_18904(class_4140.field_18446).filter(target -> target.isValidFor(mob)).isPresent();
	}

	@Override
	protected void method_18924(class_3218 level, class_1308 mob, long time) {
		mob.method_18868().method_18904(class_4140.field_18446).ifPresent(target -> {
			class_243 at = target.position();
			mob.method_5988().method_6230(at.field_1352, at.field_1351, at.field_1350, 30.0f, 30.0f);
		});
	}

	@Override
	protected void method_18926(class_3218 level, class_1308 mob, long time) {
		mob.method_18868().method_18875(class_4140.field_18446);
	}
}
