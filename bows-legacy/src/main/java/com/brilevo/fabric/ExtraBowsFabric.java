/*
 * Fabric entry point that registers the ten extra ranged weapons and places them in a creative
 * item group. Registration runs in the static initializer when the class is loaded, so the
 * ExtraBows fields are filled before any instance's onInitialize runs. onInitialize then records
 * whether mob-ai-tweaks is present, hooks the item group and logs.
 */
package com.brilevo.fabric;

import static com.brilevo.ExtraBows.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1802;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ExtraBowsFabric implements ModInitializer {
	static {
		// Each weapon is registered under the mod id namespace, for example bows:stone_bow. A
		// crossbow has more ranged damage than the bow of the same material (stone 2.5 against
		// 4.0, netherite 4 against 7), while their strafe speeds match. Golden has the highest
		// strafe speed, at 1.0.
		STONE_BOW = class_2378.method_10230(class_7923.field_41178, class_2960.method_43902(MOD_ID, "stone_bow"),
				makeNewBow(class_1834.field_8927, 2.5F, 0.4F));
		IRON_BOW = class_2378.method_10230(class_7923.field_41178, class_2960.method_43902(MOD_ID, "iron_bow"),
				makeNewBow(class_1834.field_8923, 3F, 0.3F));
		GOLDEN_BOW = class_2378.method_10230(class_7923.field_41178, class_2960.method_43902(MOD_ID, "golden_bow"),
				makeNewBow(class_1834.field_8929, 2F, 1.0F));
		DIAMOND_BOW = class_2378.method_10230(class_7923.field_41178, class_2960.method_43902(MOD_ID, "diamond_bow"),
				makeNewBow(class_1834.field_8930, 3.5F, 0.2F));
		NETHERITE_BOW = class_2378.method_10230(class_7923.field_41178, class_2960.method_43902(MOD_ID, "netherite_bow"),
				makeNewBow(class_1834.field_22033, 4F, 0.25F));
		STONE_CROSSBOW = class_2378.method_10230(class_7923.field_41178,
				class_2960.method_43902(MOD_ID, "stone_crossbow"), makeNewCrossbow(class_1834.field_8927, 4.0F, 0.4F));
		IRON_CROSSBOW = class_2378.method_10230(class_7923.field_41178,
				class_2960.method_43902(MOD_ID, "iron_crossbow"), makeNewCrossbow(class_1834.field_8923, 5.0F, 0.3F));
		GOLDEN_CROSSBOW = class_2378.method_10230(class_7923.field_41178,
				class_2960.method_43902(MOD_ID, "golden_crossbow"), makeNewCrossbow(class_1834.field_8929, 3.0F, 1.0F));
		DIAMOND_CROSSBOW = class_2378.method_10230(class_7923.field_41178,
				class_2960.method_43902(MOD_ID, "diamond_crossbow"), makeNewCrossbow(class_1834.field_8930, 6.0F, 0.2F));
		NETHERITE_CROSSBOW = class_2378.method_10230(class_7923.field_41178,
				class_2960.method_43902(MOD_ID, "netherite_crossbow"),
				makeNewCrossbow(class_1834.field_22033, 7.0F, 0.25F));
	}

	@Override
	public void onInitialize() {
		MAIT = FabricLoader.getInstance().isModLoaded("mob-ai-tweaks");
		// Each addAfter anchors on the weapon added just before it. The bows land after the item
		// in class_1802.field_8102 in stone, iron, golden, diamond, netherite order, and the
		// crossbows land the same way after field_8399. Each anchor must already be in the group,
		// so these calls must keep this order.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(itemGroup -> {
			itemGroup.addAfter(class_1802.field_8102, STONE_BOW);
			itemGroup.addAfter(STONE_BOW, IRON_BOW);
			itemGroup.addAfter(IRON_BOW, GOLDEN_BOW);
			itemGroup.addAfter(GOLDEN_BOW, DIAMOND_BOW);
			itemGroup.addAfter(DIAMOND_BOW, NETHERITE_BOW);

			itemGroup.addAfter(class_1802.field_8399, STONE_CROSSBOW);
			itemGroup.addAfter(STONE_CROSSBOW, IRON_CROSSBOW);
			itemGroup.addAfter(IRON_CROSSBOW, GOLDEN_CROSSBOW);
			itemGroup.addAfter(GOLDEN_CROSSBOW, DIAMOND_CROSSBOW);
			itemGroup.addAfter(DIAMOND_CROSSBOW, NETHERITE_CROSSBOW);
		});
		init();
	}
}
