// Stand-in for Minecraft 1.21.9's ItemTags (class_3489), which cannot be had here: the tool material tags, each standing as its id.
package net.minecraft;

public final class class_3489 {
	public static final class_2960 field_52381 = class_2960.method_60656("wooden_tool_materials");
	public static final class_2960 field_23802 = class_2960.method_60656("stone_tool_materials");
	public static final class_2960 field_61216 = class_2960.method_60656("copper_tool_materials");
	public static final class_2960 field_52382 = class_2960.method_60656("iron_tool_materials");
	public static final class_2960 field_52385 = class_2960.method_60656("gold_tool_materials");
	public static final class_2960 field_52386 = class_2960.method_60656("diamond_tool_materials");
	public static final class_2960 field_52387 = class_2960.method_60656("netherite_tool_materials");
}
