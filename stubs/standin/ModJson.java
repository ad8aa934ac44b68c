// Stand-in for Fabric Loader's reading of fabric.mod.json.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Parses fabric.mod.json from the system class path anew on each call.
 */
final class ModJson {
	private ModJson() {
	}

	static JsonObject read() throws Exception {
		try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
