// Stand-in for Fabric Loader's API: whether this is a development run, from the same system property the loader reads.
package net.fabricmc.loader.api;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private FabricLoader() {
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public boolean isDevelopmentEnvironment() {
		return Boolean.getBoolean("fabric.development");
	}
}
