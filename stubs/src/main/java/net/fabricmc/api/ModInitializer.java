// Stand-in for Fabric Loader's ModInitializer, which cannot be had here: a mod's "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
