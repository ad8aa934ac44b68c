// Stand-in for the game and Fabric Loader's start: runs the entrypoints, a server with one player, and its ticks, each followed by the client's tick and a frame.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Main {
	private static int entrypoints = -1;

	private Main() {
	}

	public static void main(String[] args) throws Exception {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
		int started = initialize();
		MinecraftServer server = new MinecraftServer();
		server.method_3760().join(new class_3222(server.method_3847(MinecraftServer.OVERWORLD)));
		class_310 client = new class_310(server.method_3847(MinecraftServer.OVERWORLD));
		for (int i = 0; i < ticks; i++) {
			server.tick();
			client.tick();
			client.render(0.0f);
		}
		System.out.println("Entrypoints run: " + started);
		System.out.println("Sound events registered: " + class_7923.field_41172.entries().size());
		System.out.println("Levels: " + server.method_3738().spliterator().getExactSizeIfKnown());
		System.out.println("Ticks run: " + ticks);
	}

	/** Runs every main entrypoint, then every client one, once per JVM; returns how many ran. */
	public static synchronized int initialize() throws Exception {
		if (entrypoints < 0) {
			JsonObject points = ModJson.read().getAsJsonObject("entrypoints");
			entrypoints = 0;
			for (JsonElement name : points.getAsJsonArray("main")) {
				((ModInitializer) create(name)).onInitialize();
				entrypoints++;
			}
			for (JsonElement name : points.getAsJsonArray("client")) {
				((ClientModInitializer) create(name)).onInitializeClient();
				entrypoints++;
			}
		}
		return entrypoints;
	}

	private static Object create(JsonElement name) throws Exception {
		return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
	}
}
