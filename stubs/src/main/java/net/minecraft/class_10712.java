// Stand-in for Minecraft 1.21.9's TooltipDisplayComponent (class_10712), which cannot be had here: the mod names only the type.
package net.minecraft;

public final class class_10712 {
}
