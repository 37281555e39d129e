/*
 * Shares the mod id, logger and ten item slots, and builds ModifiedBow or ModifiedCrossbow items
 * from a tool material, a ranged damage value and a strafe speed, each with new default item
 * settings. The slots stay null until the static initializer in ExtraBowsFabric registers items
 * into them.
 */
package com.brilevo;

import com.brilevo.items.ModifiedBow;
import com.brilevo.items.ModifiedCrossbow;

import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1832;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtraBows {
	public static final String MOD_ID = "bows";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_1792 STONE_BOW, IRON_BOW, GOLDEN_BOW, DIAMOND_BOW, NETHERITE_BOW;

	public static class_1792 STONE_CROSSBOW, IRON_CROSSBOW, GOLDEN_CROSSBOW, DIAMOND_CROSSBOW, NETHERITE_CROSSBOW;

	public static class_1753 makeNewBow(class_1832 toolMaterial, float rangedDamage, float strafeSpeed) {
		return new ModifiedBow(toolMaterial, rangedDamage, strafeSpeed, new class_1792.class_1793());
	}

	public static class_1764 makeNewCrossbow(class_1832 toolMaterial, float rangedDamage, float strafeSpeed) {
		return new ModifiedCrossbow(toolMaterial, rangedDamage, strafeSpeed, new class_1792.class_1793());
	}

	/**
	 * ExtraBowsFabric.onInitialize sets this to whether the mob-ai-tweaks mod is loaded. It is
	 * false before that call.
	 */
	public static boolean MAIT = false;

	public static void init() {
		LOGGER.info("Added some extra bows");
	}
}
