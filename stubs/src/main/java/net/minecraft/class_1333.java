// Stand-in for Minecraft 1.21.9's LookControl (class_1333), which cannot be had here: where it was told to look.
package net.minecraft;

public class class_1333 {
	public class_243 lookAt;

	public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
		// Keeps the feet; the game aims at the target's eye height.
		this.lookAt = target.pos;
	}
}
