// Stand-in for Minecraft's SingleTickTask: a task that does its whole job the moment it starts, so it is never left running.
package net.minecraft;

import java.util.Map;

public class class_7894<E extends class_1309> implements class_7893<E> {
	private final Map<class_4140<?>, class_4141> requiredMemoryStates;
	private final Trigger<E> trigger;

	public class_7894(Map<class_4140<?>, class_4141> requiredMemoryStates, Trigger<E> trigger) {
		this.requiredMemoryStates = Map.copyOf(requiredMemoryStates);
		this.trigger = trigger;
	}

	@Override
	public boolean tryStart(class_3218 level, E entity, long time) {
		return entity.method_18868().hasMemoryStates(requiredMemoryStates) && trigger.run(level, entity, time);
	}

	@Override
	public boolean isRunning() {
		return false;
	}

	@Override
	public void tickRunning(class_3218 level, E entity, long time) {
	}

	@Override
	public void stopRunning(class_3218 level, E entity, long time) {
	}

	/** The task's job; true if it did it. */
	@FunctionalInterface
	public interface Trigger<E> {
		boolean run(class_3218 level, E entity, long time);
	}
}
