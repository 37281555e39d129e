// Stand-in for Minecraft 1.21.9's Registry (class_2378), which cannot be had here: each value under its id, in the order registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
	public final Map<class_2960, T> entries = new LinkedHashMap<>();

	/** Registers the value under an id written "namespace:path", or "path" for the game's own */
	public static <V, T extends V> T method_10226(class_2378<V> registry, String id, T entry) {
		int colon = id.indexOf(':');
		registry.entries.put(colon < 0 ? class_2960.method_60656(id) : class_2960.method_60655(id.substring(0, colon), id.substring(colon + 1)), entry);
		return entry;
	}
}
