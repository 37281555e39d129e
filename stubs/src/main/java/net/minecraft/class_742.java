// Stand-in for Minecraft 1.21.9's AbstractClientPlayerEntity (class_742), which cannot be had here.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
	public class_742(class_638 world, GameProfile profile) {
		super(world, profile);
	}
}
