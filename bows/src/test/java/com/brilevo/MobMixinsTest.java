/*
 * Checks how the mod changes mobs: a mob drawing a bow moves at the bow's strafe speed, and the
 * bow attack goal strafes faster and clears sideways motion when it stops. Skeletons pick a bow by
 * their helmet and each shot wears that bow, while pillagers and piglins get and accept the custom
 * crossbows. Mobs are built with no entity type.
 */
package com.brilevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1313;
import net.minecraft.class_1380;
import net.minecraft.class_1547;
import net.minecraft.class_1604;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1811;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4836;
import net.minecraft.class_5819;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MobMixinsTest {
	/**
	 * JUnit makes a new instance per test method by default, so each test gets a fresh world and
	 * the arrows one test spawns stay out of another.
	 */
	private final class_3218 world = new class_3218();

	@BeforeAll
	static void start() {
		Knot.start();
	}

	@Test
	void mobUsingABowMovesAtItsStrafeSpeed() {
		class_1547 drawing = new class_1547(null, world);
		drawing.activeItem = ExtraBows.IRON_BOW.method_7854();
		drawing.method_5784(class_1313.SELF, new class_243(1, 1, 1));
		// The iron bow's 0.3 strafe speed scales x and z of a (1, 1, 1) move to 0.3 while y stays
		// 1; rounding to three places drops the float error of 0.3F.
		assertEquals(List.of(0.3, 1.0, 0.3), List.of(drawing.pos.x(), drawing.pos.y(), drawing.pos.z()).stream().map(value -> Math.round(value * 1000) / 1000.0).toList());
		class_1547 idle = new class_1547(null, world);
		idle.method_5784(class_1313.SELF, new class_243(1, 1, 1));
		assertEquals(new class_243(1, 1, 1), idle.pos);
	}

	@Test
	void bowAttackGoalStrafesAtTwiceItsSpeedsAndStoppingStopsSideways() {
		class_1547 skeleton = new class_1547(null, world);
		class_1380<class_1547> goal = new class_1380<>(skeleton);
		// method_6268 asks for 0.5 forward and -0.5 sideways, and the test expects both doubled.
		goal.method_6268();
		assertEquals(List.of(1.0F, -1.0F), List.of(skeleton.method_5962().forwardMovement, skeleton.method_5962().sidewaysMovement));
		// Set by hand so that stopping the goal has a sideways speed to reset to 0.
		skeleton.field_6212 = 0.5F;
		goal.method_6270();
		assertEquals(0.0F, skeleton.field_6212);
	}

	@Test
	void skeletonGetsTheBowOfItsHelmet() {
		Map<class_1792, class_1792> bows = Map.of(class_1802.field_8743, ExtraBows.IRON_BOW, class_1802.field_61343, ExtraBows.COPPER_BOW,
				class_1802.field_8862, ExtraBows.GOLDEN_BOW, class_1802.field_8283, ExtraBows.STONE_BOW, class_1802.field_8805, ExtraBows.DIAMOND_BOW);
		bows.forEach((helmet, bow) -> {
			class_1547 skeleton = new class_1547(null, world);
			skeleton.equipment.put(class_1304.field_6169, helmet.method_7854());
			// Equips with a null random and difficulty, after the helmet is on.
			skeleton.method_5964(null, null);
			assertSame(bow, skeleton.method_6047().method_7909(), helmet.toString());
		});
		class_1547 bareHeaded = new class_1547(null, world);
		bareHeaded.method_5964(null, null);
		assertSame(class_1802.field_8102, bareHeaded.method_6047().method_7909());
	}

	@Test
	void eachShotWearsTheSkeletonsBowAndABowThatBreaksIsUsedUp() {
		class_1547 skeleton = new class_1547(null, world);
		class_1799 bow = ExtraBows.STONE_BOW.method_7854();
		skeleton.method_6122(class_1268.field_5808, bow);
		// The constructor chose the attack while the hand was empty, so it is chosen again with
		// the stone bow held.
		skeleton.method_6997();
		skeleton.method_7105(new class_1547(null, world), 1.0F);
		// One shot adds one point of wear and one arrow to the world.
		assertEquals(List.of(1, 1, true), List.of(bow.damage, world.entities.size(), skeleton.bowAttack));
		// With 129 wear on the stone bow's 131 durability, the next shot is expected to use the
		// stack up, and bowAttack is expected to turn false.
		bow.damage = 129;
		skeleton.method_7105(new class_1547(null, world), 1.0F);
		assertEquals(0, bow.count);
		assertFalse(skeleton.bowAttack);
	}

	@Test
	void skeletonDrawingItsBowKeepsItsEyesOnTheTarget() {
		class_1547 skeleton = new class_1547(null, world);
		class_1547 target = new class_1547(null, world);
		target.pos = new class_243(3, 0, 4);
		skeleton.method_5951(target, 30, 30);
		// Without an item in use, the look control is never told where to look.
		assertNull(skeleton.method_5988().lookAt);
		skeleton.activeItem = ExtraBows.STONE_BOW.method_7854();
		skeleton.method_5951(target, 30, 30);
		assertEquals(target.pos, skeleton.method_5988().lookAt);
	}

	@Test
	void pillagerCaptainGetsTheStoneCrossbowAndOthersTheVanillaOne() {
		class_1604 captain = new class_1604(null, world);
		captain.captain = true;
		captain.method_5964(null, null);
		assertSame(ExtraBows.STONE_CROSSBOW, captain.method_6047().method_7909());
		class_1604 pillager = new class_1604(null, world);
		// This pillager is not a captain when it spawns through method_5943, so it keeps
		// field_8399.
		pillager.method_5943(world, null, null, null);
		assertSame(class_1802.field_8399, pillager.method_6047().method_7909());
	}

	@Test
	void patrolCaptainsEnchantedCrossbowBecomesAStoneCrossbowWithItsEnchantments() {
		class_9304 enchantments = new class_9304(Map.of("minecraft:quick_charge", 2));
		// method_5943 equips first and only then makes a patrol leader captain, so the stone
		// crossbow must replace the enchanted one afterwards and carry over the very same
		// enchantment object, as assertSame checks.
		class_1604 leader = new class_1604(null, world) {
			@Override
			public void method_5964(class_5819 random, class_1266 difficulty) {
				super.method_5964(random, difficulty);
				method_6047().method_57379(class_9334.field_49633, enchantments); // as the game enchants it by difficulty
			}
		};
		leader.patrolLeader = true;
		leader.method_5943(world, null, null, null);
		assertSame(ExtraBows.STONE_CROSSBOW, leader.method_6047().method_7909());
		assertSame(enchantments, leader.method_6047().method_58694(class_9334.field_49633));
	}

	@Test
	void pillagersAndPiglinsUseEveryCrossbow() {
		class_1604 pillager = new class_1604(null, world);
		class_4836 piglin = new class_4836(null, world);
		for (class_1792 crossbow : List.of(class_1802.field_8399, ExtraBows.STONE_CROSSBOW, ExtraBows.COPPER_CROSSBOW, ExtraBows.IRON_CROSSBOW, ExtraBows.GOLDEN_CROSSBOW, ExtraBows.DIAMOND_CROSSBOW, ExtraBows.NETHERITE_CROSSBOW)) {
			// The cast needs every crossbow, the vanilla one too, to be a class_1811.
			assertTrue(pillager.method_25938((class_1811) crossbow), crossbow.toString());
			assertTrue(piglin.method_25938((class_1811) crossbow), crossbow.toString());
		}
	}

	@Test
	void piglinsCrossbowIsTheGoldenOne() {
		assertSame(ExtraBows.GOLDEN_CROSSBOW, new class_4836(null, world).method_24702().method_7909());
	}
}
