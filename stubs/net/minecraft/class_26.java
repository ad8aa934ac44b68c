// Stand-in for Minecraft's PersistentStateManager: a level's saved data by id, encoded with its type's codec when saved and decoded when first asked for after loading.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
	private final Map<String, Loaded<?>> loaded = new HashMap<>();
	private final Map<String, Object> saved = new HashMap<>();

	private record Loaded<T extends class_18>(class_10741<T> type, T state) {
		Object encode() {
			return type.codec().apply(null).encode(state);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(class_10741<T> type) {
		return ((Loaded<T>) loaded.computeIfAbsent(type.id(), id -> new Loaded<>(type, saved.containsKey(id)
				? type.codec().apply(null).decode(saved.get(id))
				: type.constructor().apply(null)))).state();
	}

	/** Writes every piece of data as saving the level does, then forgets it, as unloading the level does. */
	public void saveAndUnload() {
		loaded.forEach((id, data) -> saved.put(id, data.encode()));
		loaded.clear();
	}
}
