// Stand-in for Minecraft 1.21.9's Registries (class_7923), which cannot be had here: the item and data component type registries.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_1792> field_41178 = new class_2378<>();
	public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();
}
