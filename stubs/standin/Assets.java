// Stand-in for the game's resource manager: reads assets/<namespace>/<path> from the class path, each JSON file once.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2960;

/**
 * Maps ids to class-path resources; existence is looked up on every call, while parsed JSON is
 * cached per id.
 */
public final class Assets {
	private static final Map<class_2960, JsonObject> LOADED = new ConcurrentHashMap<>();

	private Assets() {
	}

	public static boolean exists(class_2960 id) {
		return ClassLoader.getSystemClassLoader().getResource(path(id)) != null;
	}

	/** The JSON file, or an error naming it when it is missing. */
	public static JsonObject json(class_2960 id, String what) {
		JsonObject loaded = LOADED.get(id);
		if (loaded == null) {
			loaded = read(id, what);
			LOADED.put(id, loaded);
		}
		return loaded;
	}

	private static JsonObject read(class_2960 id, String what) {
		try (InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream(path(id))) {
			if (in == null) {
				throw new IllegalStateException("Unable to find " + what + " file: " + id);
			}
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String path(class_2960 id) {
		return "assets/" + id.namespace() + "/" + id.path();
	}
}
