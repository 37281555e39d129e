/*
 * Registers two Float data components, RANGED_DAMAGE and STRAFE_SPEED, and twelve items that each
 * carry both, six built by class_1753::new and six by class_1764::new. Static initializers run in
 * declaration order, so both component fields exist before the item settings that reference them
 * are built. The mixins in this mod read these components back with method_58694 to set projectile
 * damage, scale movement and fill tooltips. onInitialize only places the items into the
 * class_7706.field_40202 group; all registration happens earlier, when the class loads.
 */
package com.brilevo;

import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_5321;
import net.minecraft.class_5699;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtraBows implements ModInitializer {
	/**
	 * Serves as the logger name and as the namespace register(path, ...) pairs with each item
	 * path; the component ids below spell the namespace inside their own strings, so they do not
	 * follow a change here.
	 */
	public static final String MOD_ID = "bows";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Both components use the identical builder chain and differ only in id, so they are told
	 * apart by identity; the mixins pattern-match their values as Float and skip stacks that lack
	 * them.
	 */
	public static final class_9331<Float> RANGED_DAMAGE = register("bows:ranged_damage", builder -> builder.method_57881(class_5699.field_53754).method_57882(class_9135.field_48552));
	public static final class_9331<Float> STRAFE_SPEED = register("bows:strafe_speed", builder -> builder.method_57881(class_5699.field_53754).method_57882(class_9135.field_48552));

	/**
	 * Every item repeats one settings chain: method_7895, method_61649, a class_3489 tag through
	 * method_61647, then both component values. For example STONE_BOW gets 131, 5,
	 * class_3489.field_23802, RANGED_DAMAGE 2.5 and STRAFE_SPEED 0.4.
	 */
	public static final class_1792 STONE_BOW = register("stone_bow", class_1753::new, new class_1792.class_1793().method_7895(131).method_61649(5).method_61647(class_3489.field_23802).method_57349(RANGED_DAMAGE, 2.5F).method_57349(STRAFE_SPEED, 0.4F));
	public static final class_1792 COPPER_BOW = register("copper_bow", class_1753::new, new class_1792.class_1793().method_7895(190).method_61649(13).method_61647(class_3489.field_61216).method_57349(RANGED_DAMAGE, 2.5F).method_57349(STRAFE_SPEED, 0.5F));
	public static final class_1792 IRON_BOW = register("iron_bow", class_1753::new, new class_1792.class_1793().method_7895(250).method_61649(14).method_61647(class_3489.field_52382).method_57349(RANGED_DAMAGE, 3F).method_57349(STRAFE_SPEED, 0.3F));
	public static final class_1792 GOLDEN_BOW = register("golden_bow", class_1753::new, new class_1792.class_1793().method_7895(32).method_61649(22).method_61647(class_3489.field_52385).method_57349(RANGED_DAMAGE, 2F).method_57349(STRAFE_SPEED, 1F));
	public static final class_1792 DIAMOND_BOW = register("diamond_bow", class_1753::new, new class_1792.class_1793().method_7895(1561).method_61649(10).method_61647(class_3489.field_52386).method_57349(RANGED_DAMAGE, 3.5F).method_57349(STRAFE_SPEED, 0.2F));
	/**
	 * The two netherite entries are the only ones that add method_24359.
	 */
	public static final class_1792 NETHERITE_BOW = register("netherite_bow", class_1753::new, new class_1792.class_1793().method_7895(2031).method_61649(15).method_61647(class_3489.field_52387).method_57349(RANGED_DAMAGE, 4F).method_57349(STRAFE_SPEED, 0.25F).method_24359());
	/**
	 * Each crossbow shares method_7895, method_61649 and tag with the bow of its tier and differs
	 * in RANGED_DAMAGE, such as 4 against the stone bow's 2.5; golden is the only tier whose
	 * STRAFE_SPEED also differs, 0.1 against 1.
	 */
	public static final class_1792 STONE_CROSSBOW = register("stone_crossbow", class_1764::new, new class_1792.class_1793().method_7895(131).method_61649(5).method_61647(class_3489.field_23802).method_57349(RANGED_DAMAGE, 4F).method_57349(STRAFE_SPEED, 0.4F));
	public static final class_1792 COPPER_CROSSBOW = register("copper_crossbow", class_1764::new, new class_1792.class_1793().method_7895(190).method_61649(13).method_61647(class_3489.field_61216).method_57349(RANGED_DAMAGE, 4F).method_57349(STRAFE_SPEED, 0.5F));
	public static final class_1792 IRON_CROSSBOW = register("iron_crossbow", class_1764::new, new class_1792.class_1793().method_7895(250).method_61649(14).method_61647(class_3489.field_52382).method_57349(RANGED_DAMAGE, 5F).method_57349(STRAFE_SPEED, 0.3F));
	public static final class_1792 GOLDEN_CROSSBOW = register("golden_crossbow", class_1764::new, new class_1792.class_1793().method_7895(32).method_61649(22).method_61647(class_3489.field_52385).method_57349(RANGED_DAMAGE, 3F).method_57349(STRAFE_SPEED, 0.1F));
	public static final class_1792 DIAMOND_CROSSBOW = register("diamond_crossbow", class_1764::new, new class_1792.class_1793().method_7895(1561).method_61649(10).method_61647(class_3489.field_52386).method_57349(RANGED_DAMAGE, 6F).method_57349(STRAFE_SPEED, 0.2F));
	public static final class_1792 NETHERITE_CROSSBOW = register("netherite_crossbow", class_1764::new, new class_1792.class_1793().method_7895(2031).method_61649(15).method_61647(class_3489.field_52387).method_57349(RANGED_DAMAGE, 7F).method_57349(STRAFE_SPEED, 0.25F).method_24359());

	/**
	 * Builds a class_5321 key in class_7924.field_41197 from MOD_ID and path, then lets
	 * class_1802.method_51348 apply the factory to the settings and register the result.
	 * ItemRegistryMixin hooks that same call and can swap the settings by key.
	 */
	public static class_1792 register(String path, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
		class_5321<class_1792> registryKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, path));
		return class_1802.method_51348(registryKey, factory, settings);
	}

	/**
	 * Starts from a fresh class_9331.method_57873 builder, lets builderOperator add to it,
	 * finishes it with method_57880 and registers it in class_7923.field_49658 under the full id
	 * string, returning the registered component.
	 */
	public static <T> class_9331<T> register(String id, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
		return class_2378.method_10226(class_7923.field_49658, id, builderOperator.apply(class_9331.method_57873()).method_57880());
	}

	@Override
	public void onInitialize() {
		// Each addAfter anchors on the item added by the call before it, so each family lands in
		// the order stone, copper, iron, golden, diamond, netherite right behind its vanilla item;
		// keep these lines in this order.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(itemGroup -> {
			itemGroup.addAfter(class_1802.field_8102, STONE_BOW);
			itemGroup.addAfter(STONE_BOW, COPPER_BOW);
			itemGroup.addAfter(COPPER_BOW, IRON_BOW);
			itemGroup.addAfter(IRON_BOW, GOLDEN_BOW);
			itemGroup.addAfter(GOLDEN_BOW, DIAMOND_BOW);
			itemGroup.addAfter(DIAMOND_BOW, NETHERITE_BOW);
			itemGroup.addAfter(class_1802.field_8399, STONE_CROSSBOW);
			itemGroup.addAfter(STONE_CROSSBOW, COPPER_CROSSBOW);
			itemGroup.addAfter(COPPER_CROSSBOW, IRON_CROSSBOW);
			itemGroup.addAfter(IRON_CROSSBOW, GOLDEN_CROSSBOW);
			itemGroup.addAfter(GOLDEN_CROSSBOW, DIAMOND_CROSSBOW);
			itemGroup.addAfter(DIAMOND_CROSSBOW, NETHERITE_CROSSBOW);
		});
		LOGGER.info("Added some extra bows");
	}
}
