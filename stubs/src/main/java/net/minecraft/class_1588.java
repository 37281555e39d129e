// Stand-in for Minecraft 1.21.9's HostileEntity (class_1588), which cannot be had here.
package net.minecraft;

public abstract class class_1588 extends class_1308 {
	protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
		super(type, world);
	}
}
