// Stand-in for Minecraft 1.21.9's LocalDifficulty (class_1266), which cannot be had here: the mod names only the type.
package net.minecraft;

public final class class_1266 {
}
