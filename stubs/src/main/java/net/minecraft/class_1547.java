// Stand-in for Minecraft 1.21.9's AbstractSkeletonEntity (class_1547), which cannot be had here; concrete in the stand-in,
// where the game makes SkeletonEntity of it. It keeps which attack it picked.
package net.minecraft;

public class class_1547 extends class_1588 {
	public boolean bowAttack;

	public class_1547(class_1299<? extends class_1547> type, class_1937 world) {
		super(type, world);
		this.method_6997();
	}

	/** The game first puts on armor by difficulty, which the stand-in leaves to the caller; then the bow */
	public void method_5964(class_5819 random, class_1266 difficulty) {
		this.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8102));
	}

	/** Shoots an arrow from the bow in hand at the target; the stand-in has no arrow items */
	public void method_7105(class_1309 target, float pullProgress) {
		class_1799 weapon = this.method_5998(class_1268.field_5808);
		class_1799 arrowStack = class_1799.EMPTY;
		class_1665 arrow = new class_1665(null, this, this.world, arrowStack, weapon);
		double x = target.pos.x() - this.pos.x();
		double y = target.pos.y() - this.pos.y();
		double z = target.pos.z() - this.pos.z();
		if (this.world instanceof class_3218 serverWorld)
			class_1676.method_61552(arrow, serverWorld, arrowStack, x, y + Math.sqrt(x * x + z * z) * 0.2F, z, 1.6F, 14.0F);
	}

	/** Attacks with the bow while one is in the main hand, else in melee */
	public void method_6997() {
		this.bowAttack = this.method_6047().method_31574(class_1802.field_8102);
	}
}
