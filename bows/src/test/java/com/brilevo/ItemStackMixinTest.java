/*
 * Checks how the mod changes item stacks: custom bows and crossbows pass the item check for the
 * vanilla bow or crossbow, their tooltips gain ranged damage and strafe speed lines, and an arrow
 * takes its damage from the stack it is shot from. tooltip gathers a stack's lines into a list so
 * that whole tooltips compare at once.
 */
package com.brilevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_5250;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemStackMixinTest {
	@BeforeAll
	static void start() {
		Knot.start();
	}

	private static List<class_5250> tooltip(class_1799 stack) {
		List<class_5250> lines = new ArrayList<>();
		// Each line is cast to class_5250 so its key, arguments and formatting can be read.
		stack.method_57363(line -> lines.add((class_5250) line), new class_10712(), null);
		return lines;
	}

	@Test
	void customBowsCountAsTheBowAndCustomCrossbowsAsTheCrossbow() {
		for (class_1792 bow : List.of(ExtraBows.STONE_BOW, ExtraBows.COPPER_BOW, ExtraBows.IRON_BOW, ExtraBows.GOLDEN_BOW, ExtraBows.DIAMOND_BOW, ExtraBows.NETHERITE_BOW)) {
			assertTrue(bow.method_7854().method_31574(class_1802.field_8102), bow.toString());
			assertFalse(bow.method_7854().method_31574(class_1802.field_8399), bow.toString());
		}
		for (class_1792 crossbow : List.of(ExtraBows.STONE_CROSSBOW, ExtraBows.COPPER_CROSSBOW, ExtraBows.IRON_CROSSBOW, ExtraBows.GOLDEN_CROSSBOW, ExtraBows.DIAMOND_CROSSBOW, ExtraBows.NETHERITE_CROSSBOW))
			assertTrue(crossbow.method_7854().method_31574(class_1802.field_8399), crossbow.toString());
	}

	@Test
	void tooltipShowsRangedDamageAndStrafeSpeedForTheMainHand() {
		List<class_5250> lines = tooltip(ExtraBows.STONE_BOW.method_7854());
		// A blank line comes first, then the main-hand header in field_1080, then each value in
		// field_1077: the stone bow's 2.5 ranged damage and 0.4 strafe speed.
		assertEquals(List.of("", "item.modifiers.mainhand", "attributes.bows.ranged_damage", "attributes.bows.strafe_speed"), lines.stream().map(line -> line.key).toList());
		assertEquals(List.of(class_124.field_1080, "2.5", class_124.field_1077, "0.4", class_124.field_1077),
				List.of(lines.get(1).formatting, lines.get(2).args[0], lines.get(2).formatting, lines.get(3).args[0], lines.get(3).formatting));
	}

	@Test
	void tooltipShowsAWholeValueWithoutADecimal() {
		// The iron bow's 3F prints as 3, not 3.0.
		assertEquals("3", tooltip(ExtraBows.IRON_BOW.method_7854()).get(2).args[0]);
	}

	@Test
	void tooltipAddsNothingForAStackWithoutBothComponents() {
		class_1799 stack = class_1802.field_8743.method_7854();
		// With ranged damage alone and no strafe speed, no lines are added.
		stack.method_57379(ExtraBows.RANGED_DAMAGE, 2F);
		assertEquals(List.of(), tooltip(stack));
	}

	@Test
	void arrowTakesItsDamageFromTheBowItIsShotFrom() {
		// Shot from the diamond bow, the arrow deals that bow's 3.5; with no weapon it keeps 2.0.
		assertEquals(3.5, new class_1665(null, null, new class_3218(), class_1799.EMPTY, ExtraBows.DIAMOND_BOW.method_7854()).getDamage());
		assertEquals(2.0, new class_1665(null, null, new class_3218(), class_1799.EMPTY, null).getDamage());
	}
}
