// Stand-in for Minecraft's World (level): block states and block entities by position, entities, tickers, time of day, light and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 implements class_1922 {
	protected final List<class_1297> entities = new ArrayList<>();
	protected final Map<class_2338, class_2680> blocks = new HashMap<>();
	protected final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	protected final List<class_5562> field_27082 = new ArrayList<>();
	private final List<class_3414> sounds = new ArrayList<>();
	private final class_5321<class_1937> key;
	private final class_8109 damageSources = new class_8109();
	private long timeOfDay;

	public class_1937(class_5321<class_1937> key) {
		this.key = key;
	}

	public class_5321<class_1937> method_27983() {
		return key;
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

	public void method_8649(class_1297 entity) {
		entities.add(entity);
	}

	public List<class_1297> entities() {
		return entities;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().method_994(box)).filter(predicate).toList();
	}

	public boolean method_8608() {
		return false;
	}

	@Override
	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	public void method_8438(class_2586 blockEntity) {
		blockEntities.put(blockEntity.method_11016(), blockEntity);
	}

	public void method_31594(class_5562 ticker) {
		field_27082.add(ticker);
	}

	public boolean method_22352(class_2338 pos, boolean drop) {
		class_2680 state = method_8320(pos);
		if (state.method_26215()) {
			return false;
		}
		if (drop && this instanceof class_3218 level) {
			for (class_1799 stack : state.method_26204().method_9560(state, new class_8567.class_8568(level))) {
				method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
			}
		}
		return method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}

	@Override
	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		if (state.method_26215()) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
		}
		return true;
	}

	public int method_8314(class_1944 type, class_2338 pos) {
		if (type == class_1944.field_9284) {
			return blocks.keySet().stream().anyMatch(at -> at.method_10263() == pos.method_10263() && at.method_10260() == pos.method_10260()
					&& at.method_10264() > pos.method_10264()) ? 0 : 15;
		}
		int light = 0;
		for (Map.Entry<class_2338, class_2680> block : blocks.entrySet()) {
			light = Math.max(light, block.getValue().method_26213() - block.getKey().distManhattan(pos));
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
		field_27082.removeIf(class_5562::method_31704);
		List.copyOf(field_27082).forEach(class_5562::method_31703);
		List.copyOf(entities).forEach(class_1297::method_5773);
	}
}
