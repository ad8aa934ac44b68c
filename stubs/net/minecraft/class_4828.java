// Stand-in for Minecraft's ForgetAttackTargetTask: forgets the attack target once it may no longer be fought, and says so.
package net.minecraft;

import java.util.Map;

public final class class_4828 {
	/** How long the walk to the target may have been out of reach before an unreachable target is given up. */
	private static final long UNREACHABLE_TICKS = 200;

	private class_4828() {
	}

	/**
	 * Forgets the target when it is dead, in another level or no longer one the mob may attack,
	 * when the condition holds for it, or (if asked) when it has been out of reach too long; then
	 * calls back with the target that was forgotten.
	 */
	public static <E extends class_1309> class_7893<E> method_47139(class_10252 condition, class_10253<E> onForget, boolean forgetIfUnreachable) {
		return new class_7894<>(Map.of(class_4140.field_22355, class_4141.field_18456), (level, entity, time) -> {
			class_4095<?> brain = entity.method_18868();
			class_1309 target = brain.method_18904(class_4140.field_22355).orElseThrow();
			boolean unreachable = forgetIfUnreachable && brain.isMemoryInState(class_4140.field_19293, class_4141.field_18456)
					&& time - brain.method_18904(class_4140.field_19293).orElseThrow() > UNREACHABLE_TICKS;
			if (target.method_5805() && target.method_73183() == level && entity.method_18395(target) && !unreachable && !condition.test(level, target)) {
				return false;
			}
			brain.method_18875(class_4140.field_22355);
			onForget.accept(level, entity, target);
			return true;
		});
	}

	/** Whether the target is to be given up. */
	@FunctionalInterface
	public interface class_10252 {
		boolean test(class_3218 level, class_1309 target);
	}

	/** Told the target that was given up. */
	@FunctionalInterface
	public interface class_10253<E extends class_1309> {
		void accept(class_3218 level, E entity, class_1309 target);
	}
}
