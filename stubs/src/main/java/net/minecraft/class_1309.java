// Stand-in for Minecraft 1.21.9's LivingEntity (class_1309), which cannot be had here: its equipment, the stack it is using
// (none when EMPTY), and its sideways speed.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
	public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	public class_1799 activeItem = class_1799.EMPTY;
	public float field_6212;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
	}

	public boolean method_6115() {
		return activeItem.count > 0;
	}

	public class_1799 method_6030() {
		return activeItem;
	}

	public class_1268 method_6058() {
		return class_1268.field_5808;
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.EMPTY);
	}

	public class_1799 method_5998(class_1268 hand) {
		return method_6118(class_1304.MAINHAND);
	}

	public class_1799 method_6047() {
		return method_5998(class_1268.field_5808);
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		equipment.put(class_1304.MAINHAND, stack);
	}
}
