// Stand-in for Minecraft 1.21.9's MovementType (class_1313), which cannot be had here: an entity moving by itself.
package net.minecraft;

public enum class_1313 {
	SELF
}
