// Stand-in for Minecraft 1.21.9's Entity (class_1297), which cannot be had here: its world and position.
package net.minecraft;

public abstract class class_1297 {
	protected final class_1937 world;
	public class_243 pos = new class_243(0, 0, 0);

	protected class_1297(class_1299<?> type, class_1937 world) {
		this.world = world;
	}

	/** Moves the entity; the game also checks for collisions, the stand-in has no blocks */
	public void method_5784(class_1313 type, class_243 movement) {
		this.pos = new class_243(pos.x() + movement.x(), pos.y() + movement.y(), pos.z() + movement.z());
	}
}
