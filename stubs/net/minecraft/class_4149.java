// Stand-in for Minecraft's SensorType: makes a brain's sensor of one kind; the kinds here are nearest living entities, nearest players, nearest wanted item and what hurt the mob.
package net.minecraft;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public final class class_4149<U extends class_4148<?>> {
	private static final int PERIOD = 20;
	private static final double RANGE = 16.0;
	public static final class_4149<class_4148<class_1309>> field_18466 = new class_4149<>(NearestLivingEntities::new);
	public static final class_4149<class_4148<class_1309>> field_18467 = new class_4149<>(NearestPlayers::new);
	public static final class_4149<class_4148<class_1308>> field_22358 = new class_4149<>(NearestItems::new);
	public static final class_4149<class_4148<class_1309>> field_18469 = new class_4149<>(HurtBy::new);
	private final Supplier<U> factory;

	private class_4149(Supplier<U> factory) {
		this.factory = factory;
	}

	public U create() {
		return factory.get();
	}

	/** Living entities within 16 blocks, nearest first, and which of them the mob can see. */
	private static final class NearestLivingEntities extends class_4148<class_1309> {
		NearestLivingEntities() {
			super(PERIOD);
		}

		@Override
		protected void sense(class_3218 level, class_1309 entity) {
			List<class_1309> near = level.method_8390(class_1309.class, entity.method_5829().method_1014(RANGE),
					other -> other != entity && other.method_5805() && entity.method_5858(other) <= RANGE * RANGE)
					.stream().sorted(Comparator.comparingDouble(entity::method_5858)).toList();
			entity.method_18868().method_18878(class_4140.field_18441, near);
			entity.method_18868().method_18878(class_4140.field_18442, near.stream().filter(other -> canSee(entity, other)).toList());
		}

		@Override
		public Set<class_4140<?>> outputs() {
			return Set.of(class_4140.field_18441, class_4140.field_18442);
		}
	}

	/** Players (not spectating) within 16 blocks, nearest first, and the nearest one the mob can see. */
	private static final class NearestPlayers extends class_4148<class_1309> {
		NearestPlayers() {
			super(PERIOD);
		}

		@Override
		protected void sense(class_3218 level, class_1309 entity) {
			List<class_1657> near = level.method_8390(class_1657.class, entity.method_5829().method_1014(RANGE),
					player -> player != entity && player.method_5805() && !player.method_7325() && entity.method_5858(player) <= RANGE * RANGE)
					.stream().sorted(Comparator.comparingDouble(entity::method_5858)).toList();
			entity.method_18868().method_18878(class_4140.field_18443, near);
			entity.method_18868().method_18878(class_4140.field_18444, near.stream().filter(player -> canSee(entity, player)).findFirst().orElse(null));
		}

		@Override
		public Set<class_4140<?>> outputs() {
			return Set.of(class_4140.field_18443, class_4140.field_18444);
		}
	}

	/** The nearest item lying within 16 blocks that the mob wants to gather and can see. */
	private static final class NearestItems extends class_4148<class_1308> {
		NearestItems() {
			super(PERIOD);
		}

		@Override
		protected void sense(class_3218 level, class_1308 mob) {
			class_1542 nearest = level.method_8390(class_1542.class, mob.method_5829().method_1014(RANGE),
					item -> item.method_5805() && mob.method_5858(item) <= RANGE * RANGE && mob.method_20820(level, item.method_6983()))
					.stream()
					.sorted(Comparator.comparingDouble(mob::method_5858))
					.filter(item -> canSee(mob, item))
					.findFirst().orElse(null);
			mob.method_18868().method_18878(class_4140.field_22332, nearest);
		}

		@Override
		public Set<class_4140<?>> outputs() {
			return Set.of(class_4140.field_22332);
		}
	}

	/** The last damage the entity took and the living attacker behind it, while the entity still counts them. */
	private static final class HurtBy extends class_4148<class_1309> {
		HurtBy() {
			super(PERIOD);
		}

		@Override
		protected void sense(class_3218 level, class_1309 entity) {
			entity.method_18868().method_18878(class_4140.field_18451, entity.method_6081());
			class_1309 attacker = entity.method_6065();
			boolean present = attacker != null && attacker.method_5805() && attacker.method_73183() == level;
			entity.method_18868().method_18878(class_4140.field_18452, present ? attacker : null);
		}

		@Override
		public Set<class_4140<?>> outputs() {
			return Set.of(class_4140.field_18451, class_4140.field_18452);
		}
	}
}
