// Stand-in for Minecraft 1.21.9's PlayerEntity (class_1657), which cannot be had here.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
	public class_1657(class_1937 world, GameProfile profile) {
		super(null, world);
	}
}
