// Stand-in for Minecraft's MultiTickTask: a task that starts when its memories are as it needs and it should run, then goes on for a number of ticks drawn between its least and most while it should keep running.
package net.minecraft;

import java.util.Map;

public abstract class class_4097<E extends class_1309> implements class_7893<E> {
	private final Map<class_4140<?>, class_4141> requiredMemoryStates;
	private final int minRunTime;
	private final int maxRunTime;
	private boolean running;
	private long endTime;

	public class_4097(Map<class_4140<?>, class_4141> requiredMemoryStates) {
		this(requiredMemoryStates, 60, 60);
	}

	public class_4097(Map<class_4140<?>, class_4141> requiredMemoryStates, int minRunTime, int maxRunTime) {
		this.requiredMemoryStates = Map.copyOf(requiredMemoryStates);
		this.minRunTime = minRunTime;
		this.maxRunTime = maxRunTime;
	}

	@Override
	public final boolean tryStart(class_3218 level, E entity, long time) {
		if (!entity.method_18868().hasMemoryStates(requiredMemoryStates) || !method_18919(level, entity)) {
			return false;
		}
		running = true;
		endTime = time + minRunTime + entity.method_59922().method_43048(maxRunTime + 1 - minRunTime);
		method_18920(level, entity, time);
		return true;
	}

	@Override
	public final boolean isRunning() {
		return running;
	}

	@Override
	public final void tickRunning(class_3218 level, E entity, long time) {
		if (time <= endTime && method_18927(level, entity, time)) {
			method_18924(level, entity, time);
		} else {
			stopRunning(level, entity, time);
		}
	}

	@Override
	public final void stopRunning(class_3218 level, E entity, long time) {
		running = false;
		method_18926(level, entity, time);
	}

	/** Whether to start, once the memories are as required. */
	protected boolean method_18919(class_3218 level, E entity) {
		return true;
	}

	/** On starting. */
	protected void method_18920(class_3218 level, E entity, long time) {
	}

	/** Each tick while running. */
	protected void method_18924(class_3218 level, E entity, long time) {
	}

	/** Whether to go on, within the run time. */
	protected boolean method_18927(class_3218 level, E entity, long time) {
		return false;
	}

	/** On stopping. */
	protected void method_18926(class_3218 level, E entity, long time) {
	}
}
