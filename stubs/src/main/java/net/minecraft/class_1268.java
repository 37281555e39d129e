// Stand-in for Minecraft 1.21.9's Hand (class_1268), which cannot be had here: the main hand.
package net.minecraft;

public enum class_1268 {
	field_5808
}
