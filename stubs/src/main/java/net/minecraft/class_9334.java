// Stand-in for Minecraft 1.21.9's DataComponentTypes (class_9334), which cannot be had here: the enchantments component.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<class_9304> field_49633 = class_2378.method_10226(class_7923.field_49658, "enchantments", class_9331.<class_9304>method_57873().method_57880());
}
