// Stand-in for Minecraft 1.21.9's ServerWorldAccess (class_5425), which cannot be had here: the mod names only the type.
package net.minecraft;

public interface class_5425 {
}
