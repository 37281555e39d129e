// Stand-in for Minecraft 1.21.9's Vec2f (class_241), which cannot be had here: a player's sideways and forward input.
package net.minecraft;

public record class_241(float x, float y) {
}
