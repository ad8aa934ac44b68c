// Stand-in for Minecraft's Brain: memories (values that may expire), sensors that fill them, and tasks by activity and priority; each tick it forgets what expired, senses, settles its activities and starts, ticks and stops their tasks.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Dynamic;

public class class_4095<E extends class_1309> {
	private static final long FOREVER = Long.MAX_VALUE;
	/** Each registered memory type, mapped to its memory or to null while it holds no value. */
	private final Map<class_4140<?>, Memory> memories = new LinkedHashMap<>();
	private final List<class_4148<? super E>> sensors = new ArrayList<>();
	/** Tasks by priority, lowest first, in the order they were given. */
	private final List<Entry<E>> tasks = new ArrayList<>();
	private final Map<class_4168, Map<class_4140<?>, class_4141>> requiredMemories = new HashMap<>();
	private final Set<class_4168> coreActivities = new LinkedHashSet<>();
	private class_4168 defaultActivity = class_4168.field_18595;
	/** The one activity besides the core ones that the brain is doing, or null. */
	private class_4168 activity;

	private static final class Memory {
		final Object value;
		long ticksLeft;

		Memory(Object value, long ticksLeft) {
			this.value = value;
			this.ticksLeft = ticksLeft;
		}
	}

	private record Entry<E extends class_1309>(int priority, class_4168 activity, class_7893<? super E> task) {
	}

	private class_4095(Collection<? extends class_4140<?>> memoryTypes, Collection<? extends class_4149<? extends class_4148<? super E>>> sensorTypes) {
		for (class_4140<?> type : memoryTypes) {
			memories.put(type, null);
		}
		for (class_4149<? extends class_4148<? super E>> type : sensorTypes) {
			class_4148<? super E> sensor = type.create();
			sensors.add(sensor);
			for (class_4140<?> output : sensor.outputs()) {
				memories.putIfAbsent(output, null);
			}
		}
	}

	public static <E extends class_1309> class_5303<E> method_28311(Collection<? extends class_4140<?>> memoryTypes, Collection<? extends class_4149<? extends class_4148<? super E>>> sensorTypes) {
		return new class_5303<>(memoryTypes, sensorTypes);
	}

	/** What a brain is made of: the memories it keeps and the sensors it has. */
	public static final class class_5303<E extends class_1309> {
		private final List<class_4140<?>> memoryTypes;
		private final List<class_4149<? extends class_4148<? super E>>> sensorTypes;

		private class_5303(Collection<? extends class_4140<?>> memoryTypes, Collection<? extends class_4149<? extends class_4148<? super E>>> sensorTypes) {
			this.memoryTypes = List.copyOf(memoryTypes);
			this.sensorTypes = List.copyOf(sensorTypes);
		}

		/** A brain of this make; nothing saves memories in the stand-in, so it starts with none. */
		public class_4095<E> method_28335(Dynamic<?> dynamic) {
			return new class_4095<>(memoryTypes, sensorTypes);
		}
	}

	// Memories

	/** Whether the type is registered and holds a value. */
	public boolean method_18896(class_4140<?> type) {
		return memories.get(type) != null;
	}

	@SuppressWarnings("unchecked")
	public <U> Optional<U> method_18904(class_4140<U> type) {
		if (!memories.containsKey(type)) {
			throw new IllegalStateException("Unregistered memory fetched: " + type);
		}
		Memory memory = memories.get(type);
		return memory == null ? Optional.empty() : Optional.of((U) memory.value);
	}

	/** Remembers the value for good; a null value or an empty collection forgets instead. Unregistered types are left alone. */
	public <U> void method_18878(class_4140<U> type, U value) {
		remember(type, value, FOREVER);
	}

	/** Remembers the value for the given number of ticks. */
	public <U> void method_24525(class_4140<U> type, U value, long expiry) {
		remember(type, value, expiry);
	}

	private void remember(class_4140<?> type, Object value, long ticks) {
		if (memories.containsKey(type)) {
			boolean none = value == null || value instanceof Collection<?> collection && collection.isEmpty();
			memories.put(type, none ? null : new Memory(value, ticks));
		}
	}

	public void method_18875(class_4140<?> type) {
		if (memories.containsKey(type)) {
			memories.put(type, null);
		}
	}

	/** Whether the memory is registered and in that state (one that is not registered is in none). */
	public boolean isMemoryInState(class_4140<?> type, class_4141 state) {
		if (!memories.containsKey(type)) {
			return false;
		}
		return switch (state) {
			case field_18456 -> memories.get(type) != null;
			case field_18457 -> true;
			case field_18458 -> memories.get(type) == null;
		};
	}

	public boolean hasMemoryStates(Map<class_4140<?>, class_4141> states) {
		for (Map.Entry<class_4140<?>, class_4141> entry : states.entrySet()) {
			if (!isMemoryInState(entry.getKey(), entry.getValue())) {
				return false;
			}
		}
		return true;
	}

	// Tasks and activities

	/** The tasks, at priorities counting up from the first one given. */
	public void method_18882(class_4168 activity, int begin, ImmutableList<? extends class_7893<? super E>> tasks) {
		int priority = begin;
		for (class_7893<? super E> task : tasks) {
			addTask(priority++, activity, task);
		}
	}

	/** The tasks, each at the priority paired with it. */
	public void method_18881(class_4168 activity, ImmutableList<? extends Pair<Integer, ? extends class_7893<? super E>>> tasks) {
		for (Pair<Integer, ? extends class_7893<? super E>> pair : tasks) {
			addTask(pair.getFirst(), activity, pair.getSecond());
		}
	}

	/** The tasks as with {@link #method_18882}, the activity only being done while the memory holds a value. */
	public void method_24527(class_4168 activity, int begin, ImmutableList<? extends class_7893<? super E>> tasks, class_4140<?> memory) {
		requiredMemories.put(activity, Map.of(memory, class_4141.field_18456));
		method_18882(activity, begin, tasks);
	}

	private void addTask(int priority, class_4168 activity, class_7893<? super E> task) {
		tasks.add(new Entry<>(priority, activity, task));
		tasks.sort(Comparator.comparingInt(Entry::priority));
	}

	public void method_18890(Set<class_4168> activities) {
		coreActivities.clear();
		coreActivities.addAll(activities);
	}

	public void method_18897(class_4168 activity) {
		defaultActivity = activity;
	}

	/** Does this activity (if its memories allow) besides the core ones, and no other. */
	public void method_24526(class_4168 activity) {
		if (canDo(activity)) {
			this.activity = activity;
		}
	}

	/** Does the first of the activities whose required memories hold values. */
	public void method_24531(List<class_4168> activities) {
		for (class_4168 candidate : activities) {
			if (canDo(candidate)) {
				method_24526(candidate);
				return;
			}
		}
	}

	private boolean canDo(class_4168 activity) {
		return hasMemoryStates(requiredMemories.getOrDefault(activity, Map.of()));
	}

	private boolean isActive(class_4168 activity) {
		return coreActivities.contains(activity) || activity == this.activity;
	}

	public void method_19542(class_3218 level, E entity) {
		long time = level.method_8510();
		forgetExpired();
		for (class_4148<? super E> sensor : sensors) {
			sensor.tick(level, entity);
		}
		updateActivities();
		Set<class_7893<? super E>> wanted = Collections.newSetFromMap(new IdentityHashMap<>());
		for (Entry<E> entry : tasks) {
			if (isActive(entry.activity)) {
				wanted.add(entry.task);
			}
		}
		for (Entry<E> entry : tasks) {
			if (entry.task.isRunning() && !wanted.contains(entry.task)) {
				entry.task.stopRunning(level, entity, time);
			}
		}
		for (Entry<E> entry : tasks) {
			if (isActive(entry.activity) && !entry.task.isRunning()) {
				entry.task.tryStart(level, entity, time);
			}
		}
		Set<class_7893<? super E>> ticked = Collections.newSetFromMap(new IdentityHashMap<>());
		for (Entry<E> entry : tasks) {
			if (entry.task.isRunning() && ticked.add(entry.task)) {
				entry.task.tickRunning(level, entity, time);
			}
		}
	}

	private void forgetExpired() {
		for (Map.Entry<class_4140<?>, Memory> entry : memories.entrySet()) {
			Memory memory = entry.getValue();
			if (memory != null && memory.ticksLeft != FOREVER && --memory.ticksLeft <= 0) {
				entry.setValue(null);
			}
		}
	}

	/** An activity whose required memories went ends; with none left but the core ones, the default one is taken up. */
	private void updateActivities() {
		if (activity != null && !canDo(activity)) {
			activity = null;
		}
		if (activity == null && canDo(defaultActivity)) {
			activity = defaultActivity;
		}
	}
}
