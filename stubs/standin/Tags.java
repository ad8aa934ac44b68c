// Stand-in for the game's tag loading: a tag holds the registry entries that data/<namespace>/tags/<block|item>/<path>.json names, or the game's own built-in members.
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Resolves each tag once and caches its members; a # entry pulls in another tag recursively, a
 * missing file falls back to built-ins, and an unknown entry throws.
 */
public final class Tags {
	private static final Map<class_6862<?>, Set<Object>> RESOLVED = new HashMap<>();

	private Tags() {
	}

	public static synchronized <T> boolean contains(class_6862<T> tag, T value) {
		return RESOLVED.computeIfAbsent(tag, Tags::resolve).contains(value);
	}

	private static Set<Object> resolve(class_6862<?> tag) {
		boolean block = tag.registry() == class_7924.field_41254;
		class_2378<?> registry = block ? class_7923.field_41175 : class_7923.field_41178;
		JsonObject json = DataFiles.list("tags/" + (block ? "block" : "item")).get(tag.id());
		Set<Object> members = new HashSet<>();
		if (json == null) {
			members.addAll(class_3481.builtIn(tag));
			return members;
		}
		for (JsonElement element : json.getAsJsonArray("values")) {
			String name = element.getAsString();
			String[] id = name.replace("#", "").split(":");
			class_2960 key = class_2960.method_60655(id[0], id[1]);
			if (name.startsWith("#")) {
				members.addAll(resolve(class_6862.method_40092(tag.registry(), key)));
			} else if (registry.entries().containsKey(key)) {
				members.add(registry.entries().get(key));
			} else {
				throw new IllegalStateException("Unknown entry " + name + " in tag " + tag.id());
			}
		}
		return members;
	}
}
