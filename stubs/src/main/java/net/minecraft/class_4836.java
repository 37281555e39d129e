// Stand-in for Minecraft 1.21.9's PiglinEntity (class_4836), which cannot be had here.
package net.minecraft;

public class class_4836 extends class_1588 {
	public class_4836(class_1299<? extends class_4836> type, class_1937 world) {
		super(type, world);
	}

	/** The game picks a crossbow or a golden sword at random; the stand-in has no sword */
	public class_1799 method_24702() {
		return new class_1799(class_1802.field_8399);
	}

	public boolean method_25938(class_1811 weapon) {
		return weapon == class_1802.field_8399;
	}
}
