// Stand-in for Minecraft 1.21.9's RangedWeaponItem (class_1811), which cannot be had here.
package net.minecraft;

public abstract class class_1811 extends class_1792 {
	public class_1811(class_1792.class_1793 settings) {
		super(settings);
	}
}
