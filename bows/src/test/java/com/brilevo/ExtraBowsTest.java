/*
 * Checks what the mod's main entrypoint registers: two component types and twelve bow and crossbow
 * items, with their durability, enchantability, repair tag, ranged damage, strafe speed and
 * fireproofing, plus their language keys and their order in the Combat tab. describe flattens an
 * item into one row, so each check is a single list equality. One test instead launches a separate
 * JVM through Knot's main.
 */
package com.brilevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExtraBowsTest {
	@BeforeAll
	static void start() {
		Knot.start();
	}

	/**
	 * Components come from a fresh default stack, so they are the item's defaults; Arrays.asList
	 * is used because items without the components or a repair tag give nulls, which List.of
	 * rejects.
	 */
	private static List<Object> describe(class_1792 item) {
		class_1799 stack = item.method_7854();
		return Arrays.asList(item.settings.maxDamage, item.settings.enchantability, item.settings.repairTag, stack.method_58694(ExtraBows.RANGED_DAMAGE), stack.method_58694(ExtraBows.STRAFE_SPEED), item.settings.fireproof);
	}

	@Test
	void startCommandLoadsTheModAndListsTheCombatTab() throws Exception {
		// Reuses this JVM's java binary, its JVM arguments (so any agent option is passed on) and
		// its class path, with Knot as the main class.
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
		command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
		command.addAll(List.of("-cp", System.getProperty("java.class.path"), Knot.class.getName()));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Error output is merged in and everything is read before waitFor, so the child cannot
		// stall on a full pipe and its output becomes the failure message.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, process.waitFor(), output);
		assertTrue(output.contains("INFO bows - Added some extra bows\nCombat tab:\n"), output);
		assertTrue(output.contains("minecraft:bow\nbows:stone_bow\n"), output);
	}

	@Test
	void registersTheComponentTypesAndTwelveItems() {
		assertSame(ExtraBows.RANGED_DAMAGE, class_7923.field_49658.entries.get(class_2960.method_60655("bows", "ranged_damage")));
		assertSame(ExtraBows.STRAFE_SPEED, class_7923.field_49658.entries.get(class_2960.method_60655("bows", "strafe_speed")));
		// Each row holds path, max damage, enchantability, repair tag, ranged damage and strafe
		// speed; fireproofing comes from the path and is true only for netherite.
		Object[][] items = {
				{"stone_bow", 131, 5, class_3489.field_23802, 2.5F, 0.4F}, {"copper_bow", 190, 13, class_3489.field_61216, 2.5F, 0.5F},
				{"iron_bow", 250, 14, class_3489.field_52382, 3F, 0.3F}, {"golden_bow", 32, 22, class_3489.field_52385, 2F, 1F},
				{"diamond_bow", 1561, 10, class_3489.field_52386, 3.5F, 0.2F}, {"netherite_bow", 2031, 15, class_3489.field_52387, 4F, 0.25F},
				{"stone_crossbow", 131, 5, class_3489.field_23802, 4F, 0.4F}, {"copper_crossbow", 190, 13, class_3489.field_61216, 4F, 0.5F},
				{"iron_crossbow", 250, 14, class_3489.field_52382, 5F, 0.3F}, {"golden_crossbow", 32, 22, class_3489.field_52385, 3F, 0.1F},
				{"diamond_crossbow", 1561, 10, class_3489.field_52386, 6F, 0.2F}, {"netherite_crossbow", 2031, 15, class_3489.field_52387, 7F, 0.25F}};
		for (Object[] row : items) {
			String path = (String) row[0];
			class_1792 item = class_7923.field_41178.entries.get(class_2960.method_60655("bows", path));
			// Crossbow paths must be exactly class_1764 and the rest exactly class_1753, not
			// subclasses.
			assertSame(path.endsWith("crossbow") ? class_1764.class : class_1753.class, item.getClass(), path);
			assertEquals(Arrays.asList(row[1], row[2], row[3], row[4], row[5], path.startsWith("netherite")), describe(item), path);
		}
		// Catches any item registered in the namespace beyond the twelve rows.
		assertEquals(12, class_7923.field_41178.entries.keySet().stream().filter(id -> id.namespace().equals("bows")).count());
	}

	@Test
	void namesEveryItemAndTooltipLine() throws Exception {
		JsonObject lang = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/assets/bows/lang/en_us.json"), StandardCharsets.UTF_8), JsonObject.class);
		// Adding an item to the bows namespace without an item.bows.<path> name fails here.
		class_7923.field_41178.entries.keySet().stream().filter(id -> id.namespace().equals("bows")).forEach(id -> assertTrue(lang.has("item.bows." + id.path()), id.toString()));
		// Both attribute lines need a %s for the value the tooltip fills in.
		assertTrue(lang.get("attributes.bows.ranged_damage").getAsString().contains("%s"));
		assertTrue(lang.get("attributes.bows.strafe_speed").getAsString().contains("%s"));
	}

	@Test
	void combatTabListsTheBowsAfterTheBowAndTheCrossbowsAfterTheCrossbow() {
		List<String> ids = class_7706.COMBAT.entries().stream().map(stack -> stack.method_7909().toString()).toList();
		// indexOf finds the first entry of each item; a missing one gives -1, and subList then
		// throws.
		int bow = ids.indexOf("minecraft:bow");
		int crossbow = ids.indexOf("minecraft:crossbow");
		assertEquals(List.of("minecraft:bow", "bows:stone_bow", "bows:copper_bow", "bows:iron_bow", "bows:golden_bow", "bows:diamond_bow", "bows:netherite_bow"), ids.subList(bow, bow + 7));
		assertEquals(List.of("minecraft:crossbow", "bows:stone_crossbow", "bows:copper_crossbow", "bows:iron_crossbow", "bows:golden_crossbow", "bows:diamond_crossbow", "bows:netherite_crossbow"), ids.subList(crossbow, crossbow + 7));
	}

	@Test
	void vanillaBowAndCrossbowGetTheirComponentsAndOtherItemsStayAsTheGameMadeThem() {
		// The vanilla bow and crossbow also get the components, with 2 and 3 ranged damage and 0.5
		// strafe speed, while field_8743 has neither component and no repair tag.
		assertEquals(Arrays.asList(64, 15, class_3489.field_52381, 2F, 0.5F, false), describe(class_1802.field_8102));
		assertEquals(Arrays.asList(64, 15, class_3489.field_52381, 3F, 0.5F, false), describe(class_1802.field_8399));
		assertEquals(Arrays.asList(165, 9, null, null, null, false), describe(class_1802.field_8743));
	}
}
