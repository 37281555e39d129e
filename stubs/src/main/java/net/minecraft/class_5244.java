// Stand-in for Minecraft 1.21.9's ScreenTexts (class_5244), which cannot be had here: the empty line.
package net.minecraft;

public final class class_5244 {
	public static final class_2561 field_39003 = class_2561.method_43471("");
}
