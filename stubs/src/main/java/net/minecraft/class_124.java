// Stand-in for Minecraft 1.21.9's Formatting (class_124), which cannot be had here: the colours the mod uses.
package net.minecraft;

public enum class_124 {
	field_1080,
	field_1077
}
