// Stand-in for the game's data-pack loading: reads data/<namespace>/<kind>/<path>.json from the class path.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2960;

/**
 * Collects JSON under each namespace's kind folder from file-based class-path data roots only,
 * skipping jars, keyed by namespace and path minus .json; a later root overwrites a duplicate id.
 */
public final class DataFiles {
	private DataFiles() {
	}

	public static Map<class_2960, JsonObject> list(String kind) {
		Map<class_2960, JsonObject> found = new LinkedHashMap<>();
		try {
			for (URL root : Collections.list(ClassLoader.getSystemClassLoader().getResources("data"))) {
				if (!"file".equals(root.getProtocol())) {
					continue;
				}
				try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
					for (Path namespace : namespaces.toList()) {
						Path dir = namespace.resolve(kind);
						if (Files.isDirectory(dir)) {
							read(namespace.getFileName().toString(), dir, found);
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return found;
	}

	private static void read(String namespace, Path dir, Map<class_2960, JsonObject> found) throws IOException {
		try (Stream<Path> files = Files.walk(dir)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
				String path = dir.relativize(file).toString().replace('\\', '/');
				try (Reader reader = Files.newBufferedReader(file)) {
					found.put(class_2960.method_60655(namespace, path.substring(0, path.length() - 5)), JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		}
	}
}
