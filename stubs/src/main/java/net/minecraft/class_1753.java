// Stand-in for Minecraft 1.21.9's BowItem (class_1753), which cannot be had here.
package net.minecraft;

public class class_1753 extends class_1811 {
	public class_1753(class_1792.class_1793 settings) {
		super(settings);
	}
}
