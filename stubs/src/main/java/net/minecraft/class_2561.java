// Stand-in for Minecraft 1.21.9's Text (class_2561), which cannot be had here: a translation key and its arguments.
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43471(String key) {
		return new class_5250(key);
	}

	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(key, args);
	}
}
