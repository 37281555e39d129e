// Stand-in for Minecraft 1.21.9's SpawnReason (class_3730), which cannot be had here: the mod names only the type.
package net.minecraft;

public enum class_3730 {
}
