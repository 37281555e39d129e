// Stand-in for Minecraft 1.21.9's ModelPredicateProviderRegistry (class_5272), which cannot be had here: the predicates of
// each item under their ids, as the game registers them for the bow and the crossbow.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5272 {
	public static final Map<class_1792, Map<class_2960, class_6395>> ITEM_SPECIFIC = new HashMap<>();

	static {
		// The stand-in keeps no use time and no charged projectiles: an item in use is fully drawn, a crossbow never loaded
		class_6395 drawing = (stack, entity) -> entity != null && entity.method_6115() && entity.method_6030() == stack ? 1.0F : 0.0F;
		class_6395 loaded = (stack, entity) -> 0.0F;
		method_27879(class_1802.field_8102, class_2960.method_60656("pull"), drawing);
		method_27879(class_1802.field_8102, class_2960.method_60656("pulling"), drawing);
		method_27879(class_1802.field_8399, class_2960.method_60656("pull"), drawing);
		method_27879(class_1802.field_8399, class_2960.method_60656("pulling"), drawing);
		method_27879(class_1802.field_8399, class_2960.method_60656("charged"), loaded);
		method_27879(class_1802.field_8399, class_2960.method_60656("firework"), loaded);
	}

	public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
		ITEM_SPECIFIC.computeIfAbsent(item, key -> new HashMap<>()).put(id, provider);
	}
}
