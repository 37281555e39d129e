// Stand-in for Minecraft 1.21.9's Random (class_5819), which cannot be had here: the mod names only the type.
package net.minecraft;

public interface class_5819 {
}
