// Stand-in for Minecraft 1.21.9's MobEntity (class_1308), which cannot be had here: its move and look controls.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	private final class_1335 moveControl = new class_1335();
	private final class_1333 lookControl = new class_1333();

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
	}

	public class_1335 method_5962() {
		return moveControl;
	}

	public class_1333 method_5988() {
		return lookControl;
	}

	/** The game turns the mob's head and body toward the target; the stand-in keeps no rotation */
	public void method_5951(class_1297 target, float maxYawChange, float maxPitchChange) {
	}
}
