// Stand-in for Minecraft 1.21.9's ItemConvertible (class_1935), which cannot be had here: in the stand-in only items are one.
package net.minecraft;

public interface class_1935 {
}
