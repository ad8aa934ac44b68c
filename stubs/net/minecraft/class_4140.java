// Stand-in for Minecraft's MemoryModuleType: the key, and by its type parameter the value type, of one thing a brain remembers.
package net.minecraft;

import java.util.List;
import java.util.Set;

public final class class_4140<U> {
	public static final class_4140<class_4208> field_18438 = new class_4140<>("home");
	public static final class_4140<class_4208> field_18440 = new class_4140<>("meeting_point");
	/** Living entities near the mob, nearest first. */
	public static final class_4140<List<class_1309>> field_18441 = new class_4140<>("mobs");
	/** Those of the near living entities the mob can see, nearest first. */
	public static final class_4140<List<class_1309>> field_18442 = new class_4140<>("visible_mobs");
	/** Players near the mob, nearest first. */
	public static final class_4140<List<class_1657>> field_18443 = new class_4140<>("nearest_players");
	public static final class_4140<class_1657> field_18444 = new class_4140<>("nearest_visible_player");
	public static final class_4140<class_4142> field_18445 = new class_4140<>("walk_target");
	public static final class_4140<class_4102> field_18446 = new class_4140<>("look_target");
	public static final class_4140<class_1309> field_18447 = new class_4140<>("interaction_target");
	public static final class_4140<class_11> field_18449 = new class_4140<>("path");
	public static final class_4140<class_1282> field_18451 = new class_4140<>("hurt_by");
	public static final class_4140<class_1309> field_18452 = new class_4140<>("hurt_by_entity");
	/** The game time since which the walk target has been out of reach. */
	public static final class_4140<Long> field_19293 = new class_4140<>("cant_reach_walk_target_since");
	public static final class_4140<class_1542> field_22332 = new class_4140<>("nearest_visible_wanted_item");
	public static final class_4140<class_1309> field_22355 = new class_4140<>("attack_target");
	public static final class_4140<Boolean> field_22475 = new class_4140<>("attack_cooling_down");
	/** Doors the mob opened on its way and is to close behind it. */
	public static final class_4140<Set<class_4208>> field_26389 = new class_4140<>("doors_to_close");
	public static final class_4140<Integer> field_38397 = new class_4140<>("item_pickup_cooldown_ticks");
	private final String name;

	private class_4140(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
