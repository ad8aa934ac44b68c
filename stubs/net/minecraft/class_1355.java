// Stand-in for Minecraft's GoalSelector: each tick stops the goals that may not go on, starts those whose controls are free or held by a less important goal, then ticks the running ones.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Minecraft's GoalSelector, goals are checked in priority order rather than in the order
 * they were added, and no control can be disabled.
 */
public class class_1355 {
	private final List<Entry> goals = new ArrayList<>();
	private final Map<class_1352.class_4134, Entry> holders = new EnumMap<>(class_1352.class_4134.class);

	private static final class Entry {
		final int priority;
		final class_1352 goal;
		boolean running;

		Entry(int priority, class_1352 goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	public void method_6277(int priority, class_1352 goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(entry -> entry.priority));
	}

	public void tick() {
		for (Entry entry : goals) {
			if (entry.running && !entry.goal.method_6266()) {
				stop(entry);
			}
		}
		for (Entry entry : goals) {
			if (entry.running || !controlsFreeFor(entry) || !entry.goal.method_6264()) {
				continue;
			}
			for (class_1352.class_4134 control : entry.goal.method_6271()) {
				Entry holder = holders.get(control);
				if (holder != null) {
					stop(holder);
				}
				holders.put(control, entry);
			}
			entry.running = true;
			entry.goal.method_6269();
		}
		for (Entry entry : goals) {
			if (entry.running) {
				entry.goal.method_6268();
			}
		}
	}

	private boolean controlsFreeFor(Entry entry) {
		for (class_1352.class_4134 control : entry.goal.method_6271()) {
			Entry holder = holders.get(control);
			if (holder != null && !(holder.goal.method_6267() && entry.priority < holder.priority)) {
				return false;
			}
		}
		return true;
	}

	private void stop(Entry entry) {
		entry.running = false;
		holders.values().removeIf(holder -> holder == entry);
		entry.goal.method_6270();
	}
}
