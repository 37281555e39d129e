// Stand-in for Minecraft 1.21.9's PersistentProjectileEntity (class_1665), which cannot be had here; concrete in the stand-in,
// where the game makes ArrowEntity of it. It keeps its base damage.
package net.minecraft;

public class class_1665 extends class_1676 {
	private double field_7571 = 2.0;

	public class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 shotFrom) {
		// Unlike the game, it neither sets the owner nor starts at the owner's position.
		super(type, world);
	}

	public double getDamage() {
		return field_7571;
	}
}
