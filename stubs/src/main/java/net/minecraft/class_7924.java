// Stand-in for Minecraft 1.21.9's RegistryKeys (class_7924), which cannot be had here: the key of the item registry.
package net.minecraft;

public final class class_7924 {
	public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(class_2960.method_60656("root"), class_2960.method_60656("item"));
}
