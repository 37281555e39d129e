// Stand-in for Minecraft 1.21.9's Items (class_1802), which cannot be had here: the vanilla items the mod names,
// with their durability and enchantability, registered as the game registers its items.
package net.minecraft;

import java.util.function.Function;

public final class class_1802 {
	/**
	 * The game's armor items also carry armor attribute modifiers, an equippable slot and a repair
	 * material; these helmets have only durability and enchantability.
	 */
	public static final class_1792 field_61343 = register("copper_helmet", class_1792::new, new class_1792.class_1793().method_7895(121).method_61649(8));
	public static final class_1792 field_8283 = register("chainmail_helmet", class_1792::new, new class_1792.class_1793().method_7895(165).method_61649(12));
	public static final class_1792 field_8743 = register("iron_helmet", class_1792::new, new class_1792.class_1793().method_7895(165).method_61649(9));
	public static final class_1792 field_8862 = register("golden_helmet", class_1792::new, new class_1792.class_1793().method_7895(77).method_61649(25));
	public static final class_1792 field_8805 = register("diamond_helmet", class_1792::new, new class_1792.class_1793().method_7895(363).method_61649(10));
	public static final class_1792 field_8102 = register("bow", class_1753::new, new class_1792.class_1793().method_7895(384).method_61649(1));
	public static final class_1792 field_8399 = register("crossbow", class_1764::new, new class_1792.class_1793().method_7895(465).method_61649(1));

	private static class_1792 register(String id, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
		return method_51348(class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id)), factory, settings);
	}

	public static class_1792 method_51348(class_5321<class_1792> key, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
		class_1792 item = factory.apply(settings.method_63686(key));
		return class_2378.method_10226(class_7923.field_41178, key.method_29177().toString(), item);
	}
}
