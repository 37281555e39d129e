// Stand-in for Fabric Loader's FabricLoader, which cannot be had here: the mods are the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private final List<JsonObject> mods = new ArrayList<>();

	private FabricLoader() {
		try {
			for (URL file : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json")))
				try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
					mods.add(new Gson().fromJson(reader, JsonObject.class));
				}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public boolean isModLoaded(String id) {
		// Only ids in the found fabric.mod.json files match here; Fabric Loader also matches its
		// built-in mods, such as minecraft, and ids listed under provides.
		return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id));
	}

	/** A new instance of each class the mods name under that entrypoint */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods)
			if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has(key))
				for (String name : strings(mod.getAsJsonObject("entrypoints").getAsJsonArray(key)))
					try {
						// Only plain class names work here; Fabric Loader also accepts entries
						// given as adapter objects.
						entrypoints.add(type.cast(Class.forName(name).getConstructor().newInstance()));
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("Cannot create entrypoint " + name, e);
					}
		return entrypoints;
	}

	/** The mixin configs all mods list */
	public List<String> getMixinConfigs() {
		List<String> configs = new ArrayList<>();
		for (JsonObject mod : mods)
			if (mod.has("mixins"))
				configs.addAll(strings(mod.getAsJsonArray("mixins")));
		return configs;
	}

	private static List<String> strings(JsonArray array) {
		List<String> strings = new ArrayList<>();
		for (JsonElement element : array)
			strings.add(element.getAsString());
		return strings;
	}
}
