// Stand-in for Minecraft 1.21.9's BowAttackGoal (class_1380), which cannot be had here.
package net.minecraft;

public class class_1380<T extends class_1588> {
	private final T field_6576;

	public class_1380(T actor) {
		this.field_6576 = actor;
	}

	/** Strafes the actor around its target; the game picks the directions by distance and time, the stand-in keeps one */
	public void method_6268() {
		this.field_6576.method_5962().method_6243(0.5F, -0.5F);
	}

	/** The actor stops drawing its bow */
	public void method_6270() {
		this.field_6576.activeItem = class_1799.EMPTY;
	}
}
