// Stand-in for Fabric Loader's main entrypoint type.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
