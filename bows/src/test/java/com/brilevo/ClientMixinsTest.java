/*
 * Checks two client-side effects of the mod: a player's strafe speed while using an item, and the
 * item-specific model predicates that custom bows and crossbows share with vanilla ones.
 */
package com.brilevo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.mojang.authlib.GameProfile;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_241;
import net.minecraft.class_5272;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientMixinsTest {
	@BeforeAll
	static void start() {
		// Runs the mods' main entrypoints only once, and throws first if any class failed to mix.
		Knot.start();
	}

	@Test
	void playerUsingAnItemKeepsItsStrafeSpeedOfTheInputOrElseAFifth() {
		class_746 player = new class_746(new class_638(), new GameProfile());
		player.activeItem = ExtraBows.STONE_BOW.method_7854();
		// The stone bow's 0.4 strafe speed keeps a (1, 1) input at 0.4 on each axis; field_8743
		// has no strafe component, so it drops to a fifth, 0.2.
		assertEquals(new class_241(0.4F, 0.4F), player.method_67270(new class_241(1, 1)));
		player.activeItem = class_1802.field_8743.method_7854();
		assertEquals(new class_241(0.2F, 0.2F), player.method_67270(new class_241(1, 1)));
	}

	@Test
	void customBowsAndCrossbowsGetTheVanillaModelPredicates() {
		// Compares map entries item by item; the message names the item that fails.
		for (class_1792 bow : List.of(ExtraBows.STONE_BOW, ExtraBows.COPPER_BOW, ExtraBows.IRON_BOW, ExtraBows.GOLDEN_BOW, ExtraBows.DIAMOND_BOW, ExtraBows.NETHERITE_BOW))
			assertEquals(class_5272.ITEM_SPECIFIC.get(class_1802.field_8102), class_5272.ITEM_SPECIFIC.get(bow), bow.toString());
		for (class_1792 crossbow : List.of(ExtraBows.STONE_CROSSBOW, ExtraBows.COPPER_CROSSBOW, ExtraBows.IRON_CROSSBOW, ExtraBows.GOLDEN_CROSSBOW, ExtraBows.DIAMOND_CROSSBOW, ExtraBows.NETHERITE_CROSSBOW))
			assertEquals(class_5272.ITEM_SPECIFIC.get(class_1802.field_8399), class_5272.ITEM_SPECIFIC.get(crossbow), crossbow.toString());
	}
}
