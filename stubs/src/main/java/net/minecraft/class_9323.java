// Stand-in for Minecraft 1.21.9's ComponentMap (class_9323), which cannot be had here: the components a stack carries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_9323 {
	final Map<class_9331<?>, Object> components;

	class_9323(Map<class_9331<?>, Object> components) {
		this.components = new HashMap<>(components);
	}

	/** The game's is generic; erased, it is this same method, whose Object lets the mod's instanceof patterns compile on Java 17 */
	public Object method_58694(class_9331<?> type) {
		return components.get(type);
	}
}
