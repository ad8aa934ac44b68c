// Stand-in for the game's resource manager: reads assets/<namespace>/<path> from the class path.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2960;

public final class Assets {
	private Assets() {
	}

	public static boolean exists(class_2960 id) {
		return ClassLoader.getSystemClassLoader().getResource(path(id)) != null;
	}

	/** The JSON file, or an error naming it when it is missing. */
	public static JsonObject json(class_2960 id, String what) {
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
