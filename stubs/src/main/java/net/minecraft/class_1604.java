// Stand-in for Minecraft 1.21.9's PillagerEntity (class_1604), which cannot be had here.
package net.minecraft;

public class class_1604 extends class_1543 {
	public class_1604(class_1299<? extends class_1604> type, class_1937 world) {
		super(type, world);
	}

	public void method_5964(class_5819 random, class_1266 difficulty) {
		this.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8399));
	}

	/** The game hands initEquipment the world's random, which the stand-in's does not use, then enchants the weapon by difficulty */
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
		this.method_5964(null, difficulty);
		return super.method_5943(world, difficulty, spawnReason, entityData);
	}

	public boolean method_25938(class_1811 weapon) {
		return weapon == class_1802.field_8399;
	}
}
