// Stand-in for Minecraft 1.21.9's ItemGroups (class_7706), which cannot be had here: the Combat tab, with the vanilla items
// the stand-in has, in the game's order.
package net.minecraft;

public final class class_7706 {
	public static final class_5321<class_1761> field_40202 = new class_5321<>(class_2960.method_60656("item_group"), class_2960.method_60656("combat"));
	public static final class_1761 COMBAT = new class_1761(field_40202, class_1802.field_61343, class_1802.field_8283, class_1802.field_8743, class_1802.field_8862, class_1802.field_8805, class_1802.field_8102, class_1802.field_8399);
}
