// Stand-in for Minecraft 1.21.9's EquipmentSlot (class_1304), which cannot be had here: the head, and the main hand the Hand stands for.
package net.minecraft;

public enum class_1304 {
	field_6169,
	MAINHAND
}
