// Stand-in for Minecraft 1.21.9's EntityType (class_1299), which cannot be had here: the mod names only the type.
package net.minecraft;

public final class class_1299<T extends class_1297> {
}
