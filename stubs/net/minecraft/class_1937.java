// Stand-in for Minecraft's World (level): block states and block entities by position, entities, tickers, scheduled block ticks, time, light, sounds and particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 implements class_4538, class_10225 {
	protected final List<class_1297> entities = new ArrayList<>();
	protected final Map<class_2338, class_2680> blocks = new HashMap<>();
	protected final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	protected final List<class_5562> field_27082 = new ArrayList<>();
	private final List<class_3414> sounds = new ArrayList<>();
	private final List<class_2394> particles = new ArrayList<>();
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private final Map<class_2338, Integer> breakingProgress = new HashMap<>();
	private final class_5819 random = new class_5819();
	private final java.util.Set<class_2338> lightSources = new java.util.HashSet<>();
	private int topBlockY = Integer.MIN_VALUE;
	private final Map<class_2338, class_5321<class_1959>> biomes = new HashMap<>();
	private final class_5321<class_1937> key;
	private final class_8109 damageSources = new class_8109();
	private long timeOfDay;
	private long time;

	private record ScheduledTick(class_2338 pos, class_2248 block, long due) {
	}

	public class_1937(class_5321<class_1937> key) {
		this.key = key;
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	public long method_8510() {
		return time;
	}

	public long method_8532() {
		return timeOfDay;
	}

	public void method_29199(long timeOfDay) {
		this.timeOfDay = timeOfDay;
	}

	public class_8109 method_48963() {
		return damageSources;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public List<class_1297> entities() {
		return entities;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().method_994(box)).filter(predicate)
				.collect(java.util.stream.Collectors.toCollection(ArrayList::new));
	}

	public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
		return method_8390(type, box, entity -> !entity.method_7325());
	}

	public class_1657 method_18460(class_1297 entity, double range) {
		return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), range, false);
	}

	public class_5819 method_8409() {
		return random;
	}

	/**
	 * Always leaves air and ignores move, where the game leaves the fluid's block.
	 */
	public boolean method_8650(class_2338 pos, boolean move) {
		return method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}

	/**
	 * Fixed at false, whichever side the level stands for.
	 */
	public boolean method_8608() {
		return false;
	}

	@Override
	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	public void method_8438(class_2586 blockEntity) {
		blockEntity.method_31662(this);
		blockEntities.put(blockEntity.method_11016(), blockEntity);
	}

	private <T extends class_2586> void addTicker(class_2343 provider, class_2680 state, class_2586 blockEntity) {
		@SuppressWarnings("unchecked")
		class_2591<T> type = (class_2591<T>) blockEntity.type();
		class_5558<T> ticker = provider.method_31645(this, state, type);
		if (ticker == null) {
			return;
		}
		@SuppressWarnings("unchecked")
		T typed = (T) blockEntity;
		field_27082.add(new class_5562() {
			@Override
			public void method_31703() {
				ticker.tick(class_1937.this, typed.method_11016(), method_8320(typed.method_11016()), typed);
			}

			@Override
			public boolean method_31704() {
				return typed.method_11015();
			}

			@Override
			public class_2338 method_31705() {
				return typed.method_11016();
			}
		});
	}

	public void method_31594(class_5562 ticker) {
		field_27082.add(ticker);
	}

	/**
	 * Leaves air with no break sound or particles, unlike the game, which leaves the fluid's block
	 * and shows the break.
	 */
	public boolean method_22352(class_2338 pos, boolean drop) {
		class_2680 state = method_8320(pos);
		if (state.method_26215()) {
			return false;
		}
		if (drop && this instanceof class_3218 level) {
			for (class_1799 stack : state.method_26204().method_9560(state, new class_8567.class_8568(level))) {
				class_2248.method_9577(this, pos, stack);
			}
		}
		return method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}

	@Override
	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	/**
	 * Sets the state; a new block replaces the old one's block entity and is told it was added,
	 * and unless flag 16 is set each neighbour's shape is updated (a neighbour that turns to air
	 * breaks and drops).
	 */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		class_2680 old = method_8320(pos);
		if (old.equals(state)) {
			return false;
		}
		if (state.method_26215()) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
			topBlockY = Math.max(topBlockY, pos.method_10264());
		}
		if (state.method_26213() > 0) {
			lightSources.add(pos);
		} else {
			lightSources.remove(pos);
		}
		if (old.method_26204() != state.method_26204()) {
			class_2586 removed = blockEntities.remove(pos);
			if (removed != null) {
				removed.method_66473(pos, old);
				removed.method_11012();
			}
			if (state.method_26204() instanceof class_2343 provider) {
				class_2586 created = provider.method_10123(pos, state);
				if (created != null) {
					method_8438(created);
					addTicker(provider, state, created);
				}
			}
			state.method_26204().method_9615(state, this, pos, old, false);
		}
		// Neighbour updates recurse with no depth limit and keep every flag, and a neighbour
		// turned to air always drops, whereas the game caps depth and can skip drops with flag 32.
		if ((flags & 16) == 0) {
			for (class_2350 direction : class_2350.values()) {
				class_2338 at = pos.method_10093(direction);
				class_2680 neighbour = method_8320(at);
				class_2680 updated = neighbour.method_26204().method_9559(neighbour, this, this, at, direction.method_10153(), pos, state, random);
				if (updated.method_26215() && !neighbour.method_26215()) {
					method_22352(at, true);
				} else {
					method_8652(at, updated, flags);
				}
			}
		}
		return true;
	}

	@Override
	public void method_64310(class_2338 pos, class_2248 block, int delay) {
		if (scheduledTicks.stream().noneMatch(tick -> tick.pos.equals(pos) && tick.block == block)) {
			scheduledTicks.add(new ScheduledTick(pos, block, time + delay));
		}
	}

	public class_1657 method_18459(double x, double y, double z, double range, boolean ignoreCreative) {
		class_1657 closest = null;
		double best = range < 0 ? Double.MAX_VALUE : range * range;
		for (class_1297 entity : entities) {
			if (entity instanceof class_1657 player && !player.method_7325() && !(ignoreCreative && player.method_68878())
					&& player.method_5649(x, y, z) <= best) {
				best = player.method_5649(x, y, z);
				closest = player;
			}
		}
		return closest;
	}

	public void method_8517(int entityId, class_2338 pos, int progress) {
		if (progress < 0 || progress >= 10) {
			breakingProgress.remove(pos);
		} else {
			breakingProgress.put(pos, progress);
		}
	}

	public Map<class_2338, Integer> breakingProgress() {
		return breakingProgress;
	}

	/** Takes on another level's time, blocks and block entities (the same objects), as the client's level does. */
	protected void copyBlocksFrom(class_1937 other) {
		timeOfDay = other.timeOfDay;
		time = other.time;
		blocks.clear();
		blocks.putAll(other.blocks);
		blockEntities.clear();
		blockEntities.putAll(other.blockEntities);
		lightSources.clear();
		lightSources.addAll(other.lightSources);
		topBlockY = other.topBlockY;
		biomes.clear();
		biomes.putAll(other.biomes);
	}

	/**
	 * Records only the effect; position and velocity are dropped.
	 */
	public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
		particles.add(effect);
	}

	public List<class_2394> particles() {
		return particles;
	}

	public class_6880<class_1959> method_23753(class_2338 pos) {
		return class_1959.entry(biomes.getOrDefault(new class_2338(pos.method_10263(), 0, pos.method_10260()), class_1959.PLAINS));
	}

	/** Sets the biome of a column, as world generation does. */
	public void setBiome(int x, int z, class_5321<class_1959> biome) {
		class_1959.entry(biome);
		biomes.put(new class_2338(x, 0, z), biome);
	}

	/** The light at a position: block light, or sky light less the night's darkness, whichever is more. */
	public int method_22339(class_2338 pos) {
		long time = Math.floorMod(timeOfDay, 24000L);
		// A fixed darkness of 11 from tick 13000 to 22999, where the game's darkness changes
		// gradually with the sun.
		int darkness = time >= 13000 && time < 23000 ? 11 : 0;
		return Math.max(method_8314(class_1944.field_9282, pos), method_8314(class_1944.field_9284, pos) - darkness);
	}

	public boolean method_8311(class_2338 pos) {
		return method_8314(class_1944.field_9284, pos) == 15;
	}

	/**
	 * Fixed for every level, whatever its dimension.
	 */
	public int method_31607() {
		return -64;
	}

	public int method_31600() {
		return 319;
	}

	public class_1297 method_66347(java.util.UUID uuid) {
		return entities.stream().filter(entity -> entity.method_5667().equals(uuid)).findFirst().orElse(null);
	}

	public class_1657 method_18470(java.util.UUID uuid) {
		return method_66347(uuid) instanceof class_1657 player ? player : null;
	}

	/** True when no block's collision box overlaps the box. */
	public boolean method_8587(class_1297 except, class_238 box) {
		// Blocks only: the except entity is ignored and other entities and the world border are
		// not checked, unlike the game.
		for (class_2338 pos : class_2338.method_10097(class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321),
				class_2338.method_49637(box.field_1320 - 1.0E-7, box.field_1325 - 1.0E-7, box.field_1324 - 1.0E-7))) {
			class_2680 state = method_8320(pos);
			class_265 shape = state.method_26215() ? class_265.EMPTY : state.method_26204().method_9549(state, this, pos, null);
			if (!shape.isEmpty() && new class_238(pos.method_10263() + shape.minX(), pos.method_10264() + shape.minY(), pos.method_10260() + shape.minZ(),
					pos.method_10263() + shape.maxX(), pos.method_10264() + shape.maxY(), pos.method_10260() + shape.maxZ()).method_994(box)) {
				return false;
			}
		}
		return true;
	}

	/** Breaks the block as the entity would: its drops when asked for, then air. */
	public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
		// The breaker is ignored.
		return method_22352(pos, drop);
	}

	public int method_8314(class_1944 type, class_2338 pos) {
		if (type == class_1944.field_9284) {
			// Any block above in the column, clear or not, cuts sky light here; the game lets
			// light pass clear blocks.
			for (int y = pos.method_10264() + 1; y <= topBlockY; y++) {
				if (blocks.containsKey(new class_2338(pos.method_10263(), y, pos.method_10260()))) {
					return 0;
				}
			}
			return 15;
		}
		int light = 0;
		// Block light falls one per Manhattan step through walls too, unlike the game's light,
		// which solid blocks stop.
		for (class_2338 source : lightSources) {
			light = Math.max(light, method_8320(source).method_26213() - source.distManhattan(pos));
		}
		return light;
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}

	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}

	public List<class_3414> playedSounds() {
		return sounds;
	}

	public void tick() {
		timeOfDay++;
		time++;
		List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.due <= time).toList();
		scheduledTicks.removeAll(due);
		for (ScheduledTick tick : due) {
			class_2680 state = method_8320(tick.pos);
			if (state.method_26204() == tick.block && this instanceof class_3218 level) {
				tick.block.method_9588(state, level, tick.pos, random);
			}
		}
		field_27082.removeIf(class_5562::method_31704);
		List.copyOf(field_27082).forEach(class_5562::method_31703);
		List.copyOf(entities).forEach(class_1297::method_5773);
		entities.removeIf(class_1297::method_31481);
	}
}
