// Stand-in for Minecraft 1.21.9's ItemEnchantmentsComponent (class_9304), which cannot be had here: enchantment ids and levels.
package net.minecraft;

import java.util.Map;

public record class_9304(Map<String, Integer> enchantments) {
}
