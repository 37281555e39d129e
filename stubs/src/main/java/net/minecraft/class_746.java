// Stand-in for Minecraft 1.21.9's ClientPlayerEntity (class_746), which cannot be had here.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
	public class_746(class_638 world, GameProfile profile) {
		super(world, profile);
	}

	/** The player's movement input slows to a fifth while it uses an item */
	public class_241 method_67270(class_241 input) {
		if (!this.method_6115())
			return input;
		float factor = 0.2F;
		return new class_241(input.x() * factor, input.y() * factor);
	}
}
