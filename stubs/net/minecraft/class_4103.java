// Stand-in for Minecraft's CompositeTask: a gate over weighted tasks; when its memories are as it needs it tries them in an order drawn by weight and starts the first that starts, running as long as one of them runs.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.mojang.datafixers.util.Pair;

public class class_4103<E extends class_1309> implements class_7893<E> {
	private final Map<class_4140<?>, class_4141> requiredMemoryStates;
	private final Set<class_4140<?>> memoriesToForgetWhenStopped;
	private final List<Pair<? extends class_7893<? super E>, Integer>> tasks;
	private boolean running;

	public class_4103(Map<class_4140<?>, class_4141> requiredMemoryStates, Set<class_4140<?>> memoriesToForgetWhenStopped, class_4104 order, class_4216 runMode,
			List<Pair<? extends class_7893<? super E>, Integer>> tasks) {
		this.requiredMemoryStates = Map.copyOf(requiredMemoryStates);
		this.memoriesToForgetWhenStopped = Set.copyOf(memoriesToForgetWhenStopped);
		this.tasks = List.copyOf(tasks);
	}

	/** The order in which the gate tries its tasks; the stand-in has only the one the mod uses, which the gate always follows. */
	public enum class_4104 {
		/** Drawn anew each time, a task with more weight more likely to come early. */
		field_18349
	}

	/** How many of its tasks the gate starts; the stand-in has only the one the mod uses, which the gate always follows. */
	public enum class_4216 {
		/** The first that starts. */
		field_18855
	}

	@Override
	public boolean tryStart(class_3218 level, E entity, long time) {
		if (!entity.method_18868().hasMemoryStates(requiredMemoryStates)) {
			return false;
		}
		boolean started = false;
		for (class_7893<? super E> task : ordered(entity.method_59922())) {
			if (!task.isRunning() && task.tryStart(level, entity, time)) {
				started = true;
				break;
			}
		}
		running = tasks.stream().anyMatch(pair -> pair.getFirst().isRunning());
		if (started && !running) {
			forgetMemories(entity);
		}
		return started;
	}

	/** Each task keyed by a random number raised to one over its weight, highest first. */
	private List<class_7893<? super E>> ordered(class_5819 random) {
		Map<class_7893<? super E>, Double> keys = new HashMap<>();
		List<class_7893<? super E>> ordered = new ArrayList<>();
		for (Pair<? extends class_7893<? super E>, Integer> pair : tasks) {
			if (pair.getSecond() > 0) {
				keys.put(pair.getFirst(), Math.pow(random.method_43058(), 1.0 / pair.getSecond()));
				ordered.add(pair.getFirst());
			}
		}
		ordered.sort(Comparator.comparingDouble((class_7893<? super E> task) -> keys.get(task)).reversed());
		return ordered;
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public void tickRunning(class_3218 level, E entity, long time) {
		for (Pair<? extends class_7893<? super E>, Integer> pair : tasks) {
			if (pair.getFirst().isRunning()) {
				pair.getFirst().tickRunning(level, entity, time);
			}
		}
		if (tasks.stream().noneMatch(pair -> pair.getFirst().isRunning())) {
			stopRunning(level, entity, time);
		}
	}

	@Override
	public void stopRunning(class_3218 level, E entity, long time) {
		running = false;
		for (Pair<? extends class_7893<? super E>, Integer> pair : tasks) {
			if (pair.getFirst().isRunning()) {
				pair.getFirst().stopRunning(level, entity, time);
			}
		}
		forgetMemories(entity);
	}

	private void forgetMemories(E entity) {
		for (class_4140<?> memory : memoriesToForgetWhenStopped) {
			entity.method_18868().method_18875(memory);
		}
	}
}
