// Stand-in for Minecraft 1.21.9's World (class_1937), which cannot be had here.
package net.minecraft;

public abstract class class_1937 {
}
