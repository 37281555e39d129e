// Stand-in for Minecraft 1.21.9's EntityData (class_1315), which cannot be had here: data handed on while a group of mobs spawns.
package net.minecraft;

public interface class_1315 {
}
