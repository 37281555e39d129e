// Stand-in for Minecraft 1.21.9's ProjectileEntity (class_1676), which cannot be had here.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
		super(type, world);
	}

	/** Spawns the projectile in the world; the stand-in keeps no velocity */
	public static <T extends class_1676> T method_61552(T projectile, class_3218 world, class_1799 stack, double velocityX, double velocityY, double velocityZ, float power, float divergence) {
		world.entities.add(projectile);
		return projectile;
	}
}
